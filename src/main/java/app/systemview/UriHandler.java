/*
 * Contract for code that receives a Uri and acts on it.
 */
package app.systemview;

import android.net.Uri;

public interface UriHandler {

   public void handleUri(Uri uri);
}
