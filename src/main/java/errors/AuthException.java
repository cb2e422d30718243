/*
 * Checked exception that carries a message; a null message fails the check that runs after the
 * super call.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class AuthException extends Exception {
    public AuthException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
