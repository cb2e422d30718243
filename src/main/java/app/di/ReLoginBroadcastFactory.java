package app.di;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import broadcast.ReLoginBroadcast;
import relogin.ReLoginBroadcastImpl;

/**
 * Stateless factory behind the Single ReLoginBroadcast entry; it runs once per container, so only
 * one ReLoginBroadcastImpl exists.
 */
final class ReLoginBroadcastFactory extends Lambda<ReLoginBroadcast> implements Function1<Arguments, ReLoginBroadcast> {
    /**
     * The class has no fields, so one shared instance serves every use.
     */
    public static final ReLoginBroadcastFactory INSTANCE = new ReLoginBroadcastFactory();

    ReLoginBroadcastFactory() {
        super(1);
    }

    @Override
    public final ReLoginBroadcast invoke(Arguments it) {
        return new ReLoginBroadcastImpl();
    }
}
