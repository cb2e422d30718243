package app.di;

import app.auth.ReLoginReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import relogin.ReLoginBroadcast;

/**
 * Builds a receiver around the ReLoginBroadcast singleton, so every receiver reports to the same
 * broadcast instance even though receivers themselves are rebuilt per lookup.
 */
final class ServiceWrapperFactory extends Lambda<ReLoginReceiver> implements Function1<ab.a_2, ReLoginReceiver> {
    private final gb.a_2 moduleDefinition;

    ServiceWrapperFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ReLoginReceiver invoke(ab.a_2 it) {
        return new ReLoginReceiver(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(ReLoginBroadcast.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
