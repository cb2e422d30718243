/*
 * Checked exception that carries a message; a null message fails the check that follows the super
 * call.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class SessionException extends Exception {
    public SessionException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
