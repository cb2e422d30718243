package app.credentials;

import app.auth.credentials.CallerContract;
import credentials.Credentials;
import app.storage2.AuthRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every call straight to the data source, with no caching or mapping.
 */
public final class AdapterImpl implements AuthRepository {
    private final CallerContract dataSource;

    public AdapterImpl(CallerContract callerContract) {
        Intrinsics.checkNotNullParameter(callerContract, "apiCredentialsDataSource");
        this.dataSource = callerContract;
    }

    @Override
    public Object fetchByKey(String str, Continuation<? super Credentials> continuation) {
        // The result may be the coroutine-suspended marker. The continuation then receives the
        // credentials.
        return this.dataSource.refreshCredentials(str, continuation);
    }

    @Override
    public Object fetchByFilter(String str, String str2, String str3, Continuation<? super Credentials> continuation) {
        return this.dataSource.loadCredentials(str, str2, str3, continuation);
    }
}
