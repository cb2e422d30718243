package app.bitmap;

import android.annotation.TargetApi;
import android.os.Build;

import javax.annotation.concurrent.ThreadSafe;

import pool.BitmapPool;

@ThreadSafe
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BitmapPoolWrapper extends BitmapSupport {
    /**
     * The pool is fixed at construction and never replaced.
     */
    private final BitmapPool pool;

    public BitmapPoolWrapper(BitmapPool pool) {
        this.pool = pool;
    }
}
