package app.di3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import state.StateHolder;

final class SessionStoreFactory extends Lambda<StateHolder> implements Function1<ab.a_2, StateHolder> {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    SessionStoreFactory() {
        super(1);
    }

    @Override
    public final StateHolder invoke(ab.a_2 it) {
        StateHolder stateHolder = new StateHolder();

        return stateHolder;
    }
}
