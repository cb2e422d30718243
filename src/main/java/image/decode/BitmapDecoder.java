/*
 * Contract for turning an EncodedImage into a pooled Bitmap reference, either from all of its data
 * or, through decodeSampled, from only its first length bytes.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.imagepipeline.image.EncodedImage;

import com.facebook.common.references.CloseableReference;

import javax.annotation.Nullable;

public interface BitmapDecoder {
    CloseableReference<Bitmap> decode(EncodedImage encodedImage, Bitmap.Config bitmapConfig, @Nullable Rect regionToDecode, boolean enforceSRGB);

    CloseableReference<Bitmap> decodeSampled(EncodedImage encodedImage, Bitmap.Config bitmapConfig, @Nullable Rect regionToDecode, int length, boolean enforceSRGB);
}
