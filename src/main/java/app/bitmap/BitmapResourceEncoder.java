/*
 * Takes a ResourcePool and a decoder source from the given PoolProvider, keeps the pool, and wraps
 * the source in a BitmapDecoder.
 */
package app.bitmap;

import encoding.ResourceEncoder;
import pool.PoolProvider;
import pool.ResourcePool;

public class BitmapResourceEncoder implements ResourceEncoder {

    private final ResourcePool resourcePool;
    private final BitmapDecoder decoder;

    public BitmapResourceEncoder(PoolProvider source) {
        this.resourcePool = source.getResourcePool();
        this.decoder = new BitmapDecoder(source.getDecoderSource());
    }
}
