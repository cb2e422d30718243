package app.di3;

import app.pin2.PinInputPresenter;
import app.article.model.PinScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AuthUserFactory extends Lambda<PinInputPresenter> implements Function1<ab.a_2, PinInputPresenter> {
    public static final AuthUserFactory INSTANCE = new AuthUserFactory();

    AuthUserFactory() {
        super(1);
    }

    @Override
    public final PinInputPresenter invoke(ab.a_2 $dstr$screen) {
        PinScreen screen = (PinScreen) $dstr$screen.a();
        return new PinInputPresenter(screen);
    }
}
