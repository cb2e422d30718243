package errors;

import h9.Intrinsics;

/**
 * Checked exception for timeouts; the message must be non-null, as the constructor checks it after
 * calling super.
 */
public final class TimeoutException extends Exception {

    public TimeoutException(String msg) {
        super(msg);
        Intrinsics.g(msg, "msg");
    }

}
