package app.storage2;

import credentials.Credentials;

import kotlin.coroutines.Continuation;

public interface AuthRepository {
    /**
     * Suspending calls: the result is returned directly or delivered later through the
     * continuation.
     */
    public abstract Object fetchByKey(String key, Continuation<? super Credentials> continuation);

    public abstract Object fetchByFilter(
            String type,
            String value,
            String password,
            Continuation<? super Credentials> continuation
    );
}
