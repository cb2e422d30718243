/*
 * Checked exception that carries a message; the constructor rejects null only after calling super.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException extends Exception {

    public NetworkException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

}
