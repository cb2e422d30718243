package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import relogin.ReLoginBroadcast;
import relogin.ServiceImpl;

/**
 * Stateless factory behind the Single ReLoginBroadcast entry; it runs once per container, so only
 * one ServiceImpl exists.
 */
final class EmptyServiceFactory extends Lambda<ReLoginBroadcast> implements Function1<ab.a_2, ReLoginBroadcast> {
    public static final EmptyServiceFactory INSTANCE = new EmptyServiceFactory();

    EmptyServiceFactory() {
        super(1);
    }

    @Override
    public final ReLoginBroadcast invoke(ab.a_2 it) {
        return new ServiceImpl();
    }
}
