/*
 * Decodes EncodedImage data into Bitmaps taken from a shared BitmapPool, optionally cropping to a
 * region and forcing sRGB. decode and decodeSampled build options with a bounds-only pass, then
 * call decodeInternal. decodeInternal takes a pooled bitmap sized by the subclass's getBitmapSize
 * and has the platform decoder fill it in place, borrowing a 16384-byte temp buffer. A failed
 * decode in any config other than ARGB_8888 is retried once in ARGB_8888.
 */
package image.decode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.Build;

import androidx.core.util.Pools.SynchronizedPool;

import app.bitmap.BitmapRecycler;

import com.facebook.common.internal.Preconditions;

import com.facebook.imagepipeline.image.EncodedImage;

import com.facebook.common.logging.FLog;

import com.facebook.imagepipeline.memory.BitmapPool;

import com.facebook.common.references.CloseableReference;

import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@ThreadSafe
public abstract class AbstractBitmapDecoder implements BitmapDecoder {
    private static final byte[] JPEG_EOI_MARKER = {-1, -39};
    private static final Class<?> TAG = AbstractBitmapDecoder.class;
    private final BitmapPool bitmapPool;
    /**
     * One buffer is acquired per decode and released in decodeInternal's finally block.
     */
    final SynchronizedPool<ByteBuffer> buffers;

    private static BitmapFactory.Options createDecodeOptions(EncodedImage encodedImage, Bitmap.Config bitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = encodedImage.getSampleSize();
        // This first pass reads only the header to fill outWidth and outHeight; -1 means the
        // header could not be read, which is reported as IllegalArgumentException.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
        if (options.outWidth == -1 || options.outHeight == -1) {
            throw new IllegalArgumentException();
        }
        options.inJustDecodeBounds = false;
        options.inDither = true;
        options.inPreferredConfig = bitmapConfig;
        // Mutable output is requested because decodeInternal decodes into a pooled bitmap through
        // inBitmap.
        options.inMutable = true;
        return options;
    }

    private CloseableReference<Bitmap> decodeInternal(InputStream inputStream, BitmapFactory.Options options, @Nullable Rect rect, boolean enforceSRGB) {
        int width;
        int height;
        Preconditions.checkNotNull(inputStream);
        if (rect != null) {
            // Region sizes are scaled by the sample size: a 400x300 rect with inSampleSize 2 needs
            // a 200x150 bitmap.
            width = rect.width() / options.inSampleSize;
            height = rect.height() / options.inSampleSize;
        } else {
            width = options.outWidth;
            height = options.outHeight;
        }
        Bitmap bitmap = this.bitmapPool.get(getBitmapSize(width, height, options));
        if (bitmap == null) {
            throw new NullPointerException("BitmapPool.get returned null");
        }
        options.inBitmap = bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && enforceSRGB) {
            options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
        ByteBuffer buffer = this.buffers.acquire();
        if (buffer == null) {
            // When every pooled buffer is in use, a fresh one is allocated; it still goes into the
            // pool afterwards.
            buffer = ByteBuffer.allocate(16384);
        }
        Bitmap decodedBitmap = null;
        try {
            options.inTempStorage = buffer.array();
            if (rect != null) {
                BitmapRegionDecoder decoder = null;
                try {
                    // Reshapes the pooled bitmap to the region size so decodeRegion can write into
                    // it.
                    bitmap.reconfigure(width, height, options.inPreferredConfig);
                    decoder = BitmapRegionDecoder.newInstance(inputStream, true);
                    decodedBitmap = decoder.decodeRegion(rect, options);
                } catch (IOException unused) {
                    FLog.w(TAG, "Could not decode region %s, decoding full bitmap instead.", rect);
                } finally {
                    if (decoder != null) {
                        decoder.recycle();
                    }
                }
            }
            if (decodedBitmap == null) {
                decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
        } catch (IllegalArgumentException e) {
            // When the platform rejects the options, the pooled bitmap goes back and the stream is
            // rewound for a plain decode into a new bitmap, released through BitmapRecycler rather
            // than the pool; if the rewind or that decode fails, the original exception is
            // rethrown.
            this.bitmapPool.release(bitmap);
            try {
                inputStream.reset();
                Bitmap fallbackBitmap = BitmapFactory.decodeStream(inputStream);
                if (fallbackBitmap == null) {
                    throw e;
                }
                return CloseableReference.of(fallbackBitmap, BitmapRecycler.getInstance());
            } catch (IOException resetFailure) {
                throw e;
            }
        } catch (RuntimeException e) {
            this.bitmapPool.release(bitmap);
            throw e;
        } finally {
            this.buffers.release(buffer);
        }
        // The decode succeeds only when the decoder wrote into the pooled bitmap, and closing the
        // reference then returns that bitmap to the pool. Any other result releases the pooled
        // bitmap, recycles the returned one and throws.
        if (bitmap == decodedBitmap) {
            return CloseableReference.of(decodedBitmap, this.bitmapPool);
        }
        this.bitmapPool.release(bitmap);
        decodedBitmap.recycle();
        throw new IllegalStateException();
    }

    public abstract int getBitmapSize(int width, int height, BitmapFactory.Options options);

    @Override // image.decode.BitmapDecoder
    public CloseableReference<Bitmap> decode(EncodedImage encodedImage, Bitmap.Config bitmapConfig, @Nullable Rect regionToDecode, boolean enforceSRGB) {
        BitmapFactory.Options decodeOptions = createDecodeOptions(encodedImage, bitmapConfig);
        // Only non-ARGB_8888 requests may retry, and the recursive call passes ARGB_8888, so at
        // most one retry happens: an RGB_565 failure is retried as ARGB_8888, and a second failure
        // propagates.
        boolean canRetry = decodeOptions.inPreferredConfig != Bitmap.Config.ARGB_8888;
        try {
            return decodeInternal(encodedImage.getInputStream(), decodeOptions, regionToDecode, enforceSRGB);
        } catch (RuntimeException e) {
            if (!canRetry) {
                throw e;
            }
            return decode(encodedImage, Bitmap.Config.ARGB_8888, regionToDecode, enforceSRGB);
        }
    }

    @Override // image.decode.BitmapDecoder
    public CloseableReference<Bitmap> decodeSampled(EncodedImage encodedImage, Bitmap.Config bitmapConfig, @Nullable Rect regionToDecode, int length, boolean enforceSRGB) {
        boolean isComplete = encodedImage.isCompleteAt(length);
        BitmapFactory.Options decodeOptions = createDecodeOptions(encodedImage, bitmapConfig);
        InputStream inputStream = encodedImage.getInputStream();
        Preconditions.checkNotNull(inputStream);
        // Caps reading at length bytes when the image holds more; 10000 bytes with length 6000
        // reads only the first 6000.
        if (encodedImage.getSize() > length) {
            inputStream = new LimitedInputStream(inputStream, length);
        }
        if (!isComplete) {
            // Data that is incomplete at length gets JPEG_EOI_MARKER appended, so the decoder sees
            // a terminated stream.
            inputStream = new TailAppendingInputStream(inputStream, JPEG_EOI_MARKER);
        }
        boolean canRetry = decodeOptions.inPreferredConfig != Bitmap.Config.ARGB_8888;
        try {
            return decodeInternal(inputStream, decodeOptions, regionToDecode, enforceSRGB);
        } catch (RuntimeException e) {
            if (!canRetry) {
                throw e;
            }
            return decodeSampled(encodedImage, Bitmap.Config.ARGB_8888, regionToDecode, length, enforceSRGB);
        }
    }

    public AbstractBitmapDecoder(BitmapPool bitmapPool, int maxNumThreads, SynchronizedPool decodeBuffers) {
        this.bitmapPool = bitmapPool;
        this.buffers = decodeBuffers;
        // Preloads one buffer per expected decoding thread, so concurrent decodes usually avoid
        // allocating.
        for (int index = 0; index < maxNumThreads; index++) {
            this.buffers.release(ByteBuffer.allocate(16384));
        }
    }
}
