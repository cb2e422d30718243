/*
 * Checked exception that stores its message through the superclass and then rejects a null
 * message.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ошибка разбора данных
 */
public final class ParseException extends Exception {
    public ParseException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
