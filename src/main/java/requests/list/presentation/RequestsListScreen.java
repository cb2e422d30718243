/*
 * A screen key for the requests tab that carries an optional request id.
 */
package requests.list.presentation;

import java.io.Serializable;
import java.util.Objects;

import me.aartikov.alligator.Screen;

/**
 * The requests tab; requestId, when given, is the request to open in it.
 */
public final class RequestsListScreen implements Screen, Serializable {
    private final String requestId;

    public RequestsListScreen(String requestId) {
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return requestId;
    }

    /**
     * Two screens are equal when their request ids are equal, two nulls included; hashCode uses
     * the same id, so equal screens hash alike.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RequestsListScreen && Objects.equals(requestId, ((RequestsListScreen) other).requestId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(requestId);
    }
}
