/*
 * Creates a new FingerprintViewModel on every call, with no dependencies and ignoring its
 * Arguments. It therefore needs no ModuleDefinition and is shared through the static INSTANCE.
 */
package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.fingerprint.FingerprintViewModel;

final class FingerprintViewModelFactory extends Lambda<FingerprintViewModel> implements Function1<Arguments, FingerprintViewModel> {
    public static final FingerprintViewModelFactory INSTANCE = new FingerprintViewModelFactory();

    FingerprintViewModelFactory() {
        super(1);
    }

    @Override
    public final FingerprintViewModel invoke(Arguments it) {
        return new FingerprintViewModel();
    }
}
