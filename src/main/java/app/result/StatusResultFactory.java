package app.result;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ApiException;

/**
 * Factory to create the error result for a {@link Status}.
 */
public class StatusResultFactory {

    /**
     * Resolvable statuses get an error type carrying the resolution; all others get the plain
     * error.
     */
    public static ApiException create(Status status) {
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        } else {
            return new ApiException(status);
        }
    }
}
