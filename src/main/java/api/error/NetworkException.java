/*
 * An IOException subtype with no fields, open to subclassing and caught by any IOException
 * handler.
 */
package api.error;

import java.io.IOException;

public class NetworkException extends IOException {
}
