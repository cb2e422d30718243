/*
 * Checked exception that carries a message; because the package declares its own TimeoutException,
 * imports must pick this class or the standard one explicitly.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutException extends Exception {

    public TimeoutException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

}
