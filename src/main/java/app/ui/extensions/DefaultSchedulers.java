/*
 * Singleton RxSchedulers that maps main work to the Android main-thread scheduler and I/O work to
 * RxJava's io scheduler. Each getter fails fast with a named message if the library returns null.
 */
package app.ui.extensions;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSchedulers implements RxSchedulers {
    public static final DefaultSchedulers INSTANCE = new DefaultSchedulers();

    private DefaultSchedulers() {
    }

    @Override // app.ui.extensions.RxSchedulers
    public Scheduler mainScheduler() {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread()");
        return mainThread;
    }

    @Override // app.ui.extensions.RxSchedulers
    public Scheduler ioScheduler() {
        Scheduler io = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io, "io()");
        return io;
    }
}
