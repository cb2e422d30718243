/*
 * Keeps credentials in an ApiCredentialsStorage and publishes whether that storage is empty as a
 * state flow. save and clear write to storage first and then re-read storage.isEmpty() into the
 * flow. getCached and isEmpty read storage directly. Writes made to the storage by other code do
 * not reach the flow until the next save or clear here.
 */
package app.credentials;

import credentials.Credentials;
import app.auth2.ApiCredentialsStorage;
import app.storage2.ApiCredentialsLocalRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ApiCredentialsLocalRepositoryImpl implements ApiCredentialsLocalRepository {
    private final MutableStateFlow<Boolean> emptyState;
    private final ApiCredentialsStorage storage;

    public ApiCredentialsLocalRepositoryImpl(ApiCredentialsStorage apiCredentialsStorage) {
        Intrinsics.checkNotNullParameter(apiCredentialsStorage, "apiCredentialsStorage");
        this.storage = apiCredentialsStorage;
        // Seeded from storage at construction, so a collector sees the current state before any
        // save or clear happens.
        this.emptyState = StateFlowKt.MutableStateFlow(Boolean.valueOf(isEmpty()));
    }

    private void updateEmptyState() {
        // The flow holds isEmpty(), so true means no credentials are stored.
        observeEmpty().setValue(Boolean.valueOf(isEmpty()));
    }

    @Override
    public void save(Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        this.storage.save(credentials);
        // Must follow the write, or the flow would report the state from before the save.
        updateEmptyState();
    }

    @Override
    public Credentials getCached() {
        return this.storage.load();
    }

    @Override
    public void clear() {
        this.storage.clear();
        updateEmptyState();
    }

    @Override
    public MutableStateFlow<Boolean> observeEmpty() {
        return this.emptyState;
    }

    @Override
    public boolean isEmpty() {
        return this.storage.isEmpty();
    }
}
