package errors;

import h9.Intrinsics;

/**
 * Checked exception for authorization failures; the message must be non-null, as the constructor
 * checks it.
 */
public final class AuthException extends Exception {
    public AuthException(String msg) {
        super(msg);
        Intrinsics.g(msg, "msg");
    }
}
