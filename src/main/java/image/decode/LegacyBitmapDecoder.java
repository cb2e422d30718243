/*
 * Decoder that sizes each pooled bitmap by the standard byte count for the requested Bitmap.Config
 * and inherits all decoding from AbstractBitmapDecoder.
 */
package image.decode;

import com.facebook.imageutils.BitmapUtil;
import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.util.Pools.SynchronizedPool;

import com.facebook.imagepipeline.memory.BitmapPool;

import javax.annotation.concurrent.ThreadSafe;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@ThreadSafe
public class LegacyBitmapDecoder extends AbstractBitmapDecoder {
    public LegacyBitmapDecoder(BitmapPool bitmapPool, int maxNumThreads, SynchronizedPool decodeBuffers) {
        super(bitmapPool, maxNumThreads, decodeBuffers);
    }

    @Override // image.decode.AbstractBitmapDecoder
    public int getBitmapSize(int width, int height, BitmapFactory.Options options) {
        // Width times height times bytes per pixel; for example, 100x50 in ARGB_8888 needs 20000
        // bytes.
        return BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig);
    }
}
