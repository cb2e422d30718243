/*
 * Checked exception holding a message, with a null check that runs after the superclass
 * constructor.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
