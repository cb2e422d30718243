/*
 * Creates a PinPresenter from the PinScreen carried as the first element of its Arguments. It
 * makes no container lookups, so it needs no module and is shared as INSTANCE.
 */
package app.di3;

import app.arguments.Arguments;
import app.pin2.PinPresenter;
import app.article.model.PinScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PinPresenterFactory extends Lambda<PinPresenter> implements Function1<Arguments, PinPresenter> {
    public static final PinPresenterFactory INSTANCE = new PinPresenterFactory();

    PinPresenterFactory() {
        super(1);
    }

    @Override
    public final PinPresenter invoke(Arguments arguments) {
        PinScreen screen = (PinScreen) arguments.first();
        return new PinPresenter(screen);
    }
}
