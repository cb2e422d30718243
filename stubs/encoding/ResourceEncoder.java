// Stand-in for an image library's encoder type that app/bitmap/BitmapResourceEncoder.java implements; no registry serves it.
package encoding;

public interface ResourceEncoder {
}
