/*
 * Releases a bitmap by recycling it, and serves as a ResourceReleaser through one lazily created
 * shared instance.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;

public class BitmapRecycler implements ResourceReleaser<Bitmap> {
    private static BitmapRecycler instance;

    private BitmapRecycler() {}

    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public void release(Bitmap toRecycle) {
        // After recycle the bitmap's pixel memory is freed, and the bitmap must not be drawn
        // again.
        toRecycle.recycle();
    }
}
