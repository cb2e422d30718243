package app.mainthread;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs {@link #onDispose()} at most once, always on the main thread.
 */
public abstract class MainThreadAction implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean();

    protected abstract void onDispose();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first caller through, so onDispose runs once even when dispose is
        // called from several threads at once.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                // Off the main thread the work is posted rather than run, so onDispose may still be
                // pending after dispose returns.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
