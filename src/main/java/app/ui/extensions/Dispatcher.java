/*
 * Adds scheduler wiring to RxJava streams and runs delayed callbacks on the main thread. The
 * applySchedulers pair subscribes on the injected I/O scheduler and delivers on the injected main
 * scheduler. The applyMain variants keep both subscription and delivery on the main scheduler.
 * runDelayed uses the fixed io and Android main-thread schedulers instead of an RxSchedulers
 * instance.
 */
package app.ui.extensions;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Dispatcher {
    public static final <T> Observable<T> applySchedulers(Observable<T> observable, RxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        // subscribeOn decides where the upstream work starts, and observeOn moves each emission to
        // the main scheduler, so subscribers can touch UI state.
        Observable<T> subscribeOn = observable.subscribeOn(rxSchedulers.ioScheduler()).observeOn(rxSchedulers.mainScheduler());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(rxSchedulers…veOn(rxSchedulers.main())");
        return subscribeOn;
    }

    public static final <T> Single<T> applySchedulers(Single<T> single, RxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        // Same wiring as the Observable overload but returns the chain directly, without the
        // non-null check on the result.
        return single.subscribeOn(rxSchedulers.ioScheduler()).observeOn(rxSchedulers.mainScheduler());
    }

    // Invokes func on the main thread once the delay has elapsed.
    public static final void runDelayed(final Function0<Unit> func, long delay, TimeUnit timeUnits) {
        Intrinsics.checkNotNullParameter(func, "func");
        Intrinsics.checkNotNullParameter(timeUnits, "timeUnits");
        // The Disposable from subscribe is not kept, so the caller has no handle to stop the
        // timer; the timer fires once and calls func on the main thread.
        Observable.timer(delay, timeUnits).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> runDelayedCallback(func, tick));
    }

    /**
     * Bit 2 of mask replaces delay and bit 4 replaces timeUnit; for example, mask 6 runs func
     * after 250 milliseconds whatever delay and timeUnit were passed.
     */
    public static void runDelayed$default(Function0 func, long delay, TimeUnit timeUnit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            delay = 250;
        }
        if ((mask & 4) != 0) {
            timeUnit = TimeUnit.MILLISECONDS;
        }
        runDelayed(func, delay, timeUnit);
    }

    /**
     * The tick value from the timer is ignored; only the call to func matters.
     */
    private static final void runDelayedCallback(Function0 func, Long tick) {
        Intrinsics.checkNotNullParameter(func, "$func");
        func.invoke();
    }

    public static final <T> Flowable<T> applyMainFlowable(Flowable<T> flowable, RxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        // Both subscription and delivery use the main scheduler, so the whole chain stays on the
        // main thread.
        Flowable<T> subscribeOn = flowable.subscribeOn(rxSchedulers.mainScheduler()).observeOn(rxSchedulers.mainScheduler());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(rxSchedulers…veOn(rxSchedulers.main())");
        return subscribeOn;
    }

    public static final <T> Observable<T> applyMainObservable(Observable<T> observable, RxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Observable<T> subscribeOn = observable.subscribeOn(rxSchedulers.mainScheduler()).observeOn(rxSchedulers.mainScheduler());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(rxSchedulers…veOn(rxSchedulers.main())");
        return subscribeOn;
    }
}
