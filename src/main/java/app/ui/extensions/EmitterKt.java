/*
 * Emits Kotlin's Unit value as the next item on an emitter, for streams whose items carry no data.
 */
package app.ui.extensions;

import io.reactivex.Emitter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EmitterKt {
    public static final void emitUnit(Emitter<Unit> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "<this>");
        emitter.onNext(Unit.INSTANCE);
    }
}
