/*
 * Times a block with System.nanoTime and reports the elapsed time in milliseconds.
 */
package app.timing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.ErrorLogger;

public final class TimingKt {
    public static final <T> T measureAndLog(String label, Function0<? extends T> code) {
        long nanoTime = System.nanoTime();
        T result = code.invoke();
        // Dividing nanoseconds by 1,000,000.0 gives fractional milliseconds, so 2,500,000 ns
        // becomes 2.5; a null label skips the log but the block's result is still returned.
        double elapsedMillis = (System.nanoTime() - nanoTime) / 1000000.0d;
        if (label != null) {
            ErrorLogger.log(label + " in " + elapsedMillis + " ms");
        }
        return result;
    }

    public static final double measureMillis(Function0<Unit> code) {
        long nanoTime = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - nanoTime) / 1000000.0d;
    }
}
