package errors;

import h9.Intrinsics;

/**
 * Ошибка разбора данных
 */
public final class ParseException extends Exception {
    /**
     * The message must be non-null; the check runs after the superclass has stored it.
     */
    public ParseException(String msg) {
        super(msg);
        Intrinsics.g(msg, "msg");
    }
}
