/*
 * Abstraction over resource lookup by id, formatting strings with optional arguments.
 */
package app.resources;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {

  String getString(int resId, Object... args);

  Drawable getDrawable(int resId);
}
