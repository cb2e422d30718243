package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.fingerprint.FingerprintViewModel;

final class SessionStoreFactory extends Lambda<FingerprintViewModel> implements Function1<Arguments, FingerprintViewModel> {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    SessionStoreFactory() {
        super(1);
    }

    @Override
    public final FingerprintViewModel invoke(Arguments it) {
        FingerprintViewModel stateHolder = new FingerprintViewModel();

        return stateHolder;
    }
}
