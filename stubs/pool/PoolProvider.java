// Stand-in for an image library's provider of a pool and a decoder source (used by app/bitmap/BitmapResourceEncoder.java).
package pool;

public interface PoolProvider {
    ResourcePool getResourcePool();

    Object getDecoderSource();
}
