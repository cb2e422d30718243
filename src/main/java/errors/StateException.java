/*
 * Unchecked exception, since it extends IllegalStateException; its constructor rejects a null
 * message after handing it to the superclass.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ошибка состояния приложения.
 */
public final class StateException extends IllegalStateException {

    public StateException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

}
