package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import state.StateHolder;

final class SessionStoreFactory extends Lambda<StateHolder> implements Function1<Arguments, StateHolder> {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    SessionStoreFactory() {
        super(1);
    }

    @Override
    public final StateHolder invoke(Arguments it) {
        StateHolder stateHolder = new StateHolder();

        return stateHolder;
    }
}
