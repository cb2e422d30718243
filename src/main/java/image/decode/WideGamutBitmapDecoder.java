/*
 * Decoder for API 26 and up that sizes pooled bitmaps by the source color space read in the bounds
 * pass. Wide-gamut sources not already requested as RGBA_F16 are sized at eight bytes per pixel,
 * and every other image uses the standard size for its config.
 */
package image.decode;

import com.facebook.imageutils.BitmapUtil;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;

import androidx.core.util.Pools.SynchronizedPool;

import com.facebook.imagepipeline.memory.BitmapPool;

import javax.annotation.concurrent.ThreadSafe;

@TargetApi(Build.VERSION_CODES.O)
@ThreadSafe
public class WideGamutBitmapDecoder extends AbstractBitmapDecoder {
    public WideGamutBitmapDecoder(BitmapPool bitmapPool, int maxNumThreads, SynchronizedPool decodeBuffers) {
        super(bitmapPool, maxNumThreads, decodeBuffers);
    }

    private static boolean isWideGamut(BitmapFactory.Options options) {
        ColorSpace colorSpace = options.outColorSpace;
        return colorSpace != null && colorSpace.isWideGamut() && options.inPreferredConfig != Bitmap.Config.RGBA_F16;
    }

    @Override // image.decode.AbstractBitmapDecoder
    public int getBitmapSize(int width, int height, BitmapFactory.Options options) {
        if (isWideGamut(options)) {
            // Eight bytes per pixel, so a 100x50 image needs 40000 bytes.
            return width * height * 8;
        }
        return BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig);
    }
}
