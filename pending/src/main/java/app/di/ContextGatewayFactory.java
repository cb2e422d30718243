package app.di;

import android.content.Context;

import app.crypto.StringCipher;

import gateway.ContextGateway;
import gateway.GatewayContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Needs a Context and a StringCipher from elsewhere in the graph; neither is registered in this
 * module, so resolution fails if no other module supplies them.
 */
final class ContextGatewayFactory extends Lambda<GatewayContract> implements Function1<ab.a_2, GatewayContract> {
    private final gb.a_2 moduleDefinition;

    ContextGatewayFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final GatewayContract invoke(ab.a_2 it) {
        return new ContextGateway(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(Context.class),
                                null,
                                ab.b_2.a()
                        )
                ),
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(StringCipher.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
