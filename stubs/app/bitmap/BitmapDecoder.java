// Stand-in for the image library's decoder that app/bitmap/BitmapResourceEncoder.java builds from a decoder source.
package app.bitmap;

public class BitmapDecoder {
    private final Object source;

    public BitmapDecoder(Object source) {
        this.source = source;
    }
}
