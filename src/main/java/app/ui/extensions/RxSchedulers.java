/*
 * Supplies the main and I/O schedulers that the Dispatcher helpers attach to streams.
 */
package app.ui.extensions;

import io.reactivex.Scheduler;

public interface RxSchedulers {
    Scheduler mainScheduler();

    Scheduler ioScheduler();
}
