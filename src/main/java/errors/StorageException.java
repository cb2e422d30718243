/*
 * Checked exception holding only a message, which is checked for null after the superclass is
 * constructed.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class StorageException extends Exception {

    public StorageException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

}
