/*
 * Checked exception with a message-only constructor; a null message is rejected right after the
 * superclass constructor runs.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ошибка конфигурации
 */
public final class ConfigException extends Exception {

    public ConfigException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

}
