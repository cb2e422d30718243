/*
 * Marker type for navigation events, which must be serializable.
 */
package app.io;

import java.io.Serializable;

public interface NavigationEvent extends Serializable {
}
