/*
 * Implements the app's requests repository by passing each call straight to a RequestsDataSource:
 * a range of requests, one request by id, and the current summary context. The methods are Kotlin
 * suspend functions seen from Java, so each takes a Continuation and returns whatever the data
 * source returns, either the result or its suspension marker.
 */
package app.requests.repo;

import app.requests.CurrentContext;
import app.requests.RequestsList;
import app.requests.ServiceRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import requests.datasource.RequestsDataSource;

public final class RequestsRepository implements app.requests.RequestsRepository {
    private final RequestsDataSource dataSource;

    @Nullable
    @Override
    public Object getRequests(
            @Nullable Integer start,
            @Nullable Integer end,
            @NotNull Continuation<? super RequestsList> continuation) {
        // Null start or end are passed on unchanged, and their meaning rests with the data
        // source.
        return dataSource.loadRequests(start, end, continuation);
    }

    @Nullable
    @Override
    public Object getRequest(@NotNull String id, @NotNull Continuation<? super ServiceRequest> continuation) {
        // The id goes to the data source as is, with no checks here.
        return dataSource.loadDetailRequest(id,continuation);
    }

    @Nullable
    @Override
    public Object getSummary(@NotNull Continuation<? super CurrentContext> continuation) {
        return dataSource.loadRequestCurrentContext(continuation);
    }


    public RequestsRepository(RequestsDataSource requestsDataSource) {
        super();
        // Throws on a null data source at construction, so the delegating methods never see a
        // missing one.
        Intrinsics.checkNotNullParameter(requestsDataSource, "requestsDataSource");
        this.dataSource = requestsDataSource;
    }
}
