package app.di3;

import app.arguments.Arguments;
import app.pin2.PinInputPresenter;
import app.article.model.PinScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AuthUserFactory extends Lambda<PinInputPresenter> implements Function1<Arguments, PinInputPresenter> {
    public static final AuthUserFactory INSTANCE = new AuthUserFactory();

    AuthUserFactory() {
        super(1);
    }

    @Override
    public final PinInputPresenter invoke(Arguments $dstr$screen) {
        PinScreen screen = (PinScreen) $dstr$screen.first();
        return new PinInputPresenter(screen);
    }
}
