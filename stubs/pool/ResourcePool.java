// Stand-in for an image library's resource pool type (used by app/bitmap/BitmapResourceEncoder.java); no registry serves it.
package pool;

public interface ResourcePool {
}
