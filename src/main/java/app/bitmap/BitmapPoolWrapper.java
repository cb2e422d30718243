/*
 * Supplies bitmaps for the image pipeline by reusing ones taken from a BitmapPool instead of
 * allocating new ones. Each returned reference gives its bitmap back to that same pool when it is
 * closed.
 */
package app.bitmap;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import javax.annotation.concurrent.ThreadSafe;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

@ThreadSafe
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BitmapPoolWrapper extends PlatformBitmapFactory {
    private final BitmapPool pool;

    public BitmapPoolWrapper(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public CloseableReference<Bitmap> createBitmapInternal(int width, int height, Bitmap.Config bitmapConfig) {
        // The pool is asked only for a byte size, so the bitmap it returns may have other
        // dimensions; reconfigure reshapes it in place to the requested width, height and config.
        Bitmap bitmap = pool.get(BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig));
        bitmap.reconfigure(width, height, bitmapConfig);
        return CloseableReference.of(bitmap, pool);
    }
}
