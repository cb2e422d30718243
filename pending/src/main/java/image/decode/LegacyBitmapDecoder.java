package image.decode;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;

import androidx.core.util.g_2;

import memory.BitmapPool;

import javax.annotation.concurrent.ThreadSafe;

@TargetApi(21)
@ThreadSafe
public class LegacyBitmapDecoder extends AbstractBitmapDecoder {
    public LegacyBitmapDecoder(BitmapPool bitmapPool, int maxNumThreads, g_2 decodeBuffers) {
        super(bitmapPool, maxNumThreads, decodeBuffers);
    }

    @Override // image.decode.AbstractBitmapDecoder
    public int getBitmapSize(int width, int height, BitmapFactory.Options options) {
        // Size depends only on dimensions and preferred config. Colour space is ignored, unlike in
        // the wide-gamut decoder.
        return com.facebook.imageutils.a_2.d(width, height, options.inPreferredConfig);
    }
}
