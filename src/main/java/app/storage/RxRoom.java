package app.storage;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for room-rxjava2's RxRoom: runs a DAO query when subscribed.
 */
public final class RxRoom {

    private RxRoom() {
    }

    /**
     * Emits the callable's result, or its exception (EmptyResultSetException when no row matched)
     * as the error.
     */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        // The callable runs at subscription and again for every subscriber, on whatever thread
        // subscribes.
        return Single.fromCallable(callable);
    }
}
