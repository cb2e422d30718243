package app.result;

import com.google.android.gms.common.api.Status;

import errors.ResolvableStatusError;
import errors.StatusError;

/**
 * Factory to create the error result for a {@link Status}.
 */
public class StatusResultFactory {

    /**
     * Resolvable statuses get an error type carrying the resolution; all others get the plain
     * error.
     */
    public static StatusError create(Status status) {
        if (status.hasResolution()) {
            return new ResolvableStatusError(status);
        } else {
            return new StatusError(status);
        }
    }
}
