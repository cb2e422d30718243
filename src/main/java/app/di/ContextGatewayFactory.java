package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import android.content.Context;

import app.crypto.StringCipher;

import app.auth2.ContextGateway;
import app.auth2.GatewayContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Needs a Context and a StringCipher from elsewhere in the graph; neither is registered in this
 * module, so resolution fails if no other module supplies them.
 */
final class ContextGatewayFactory extends Lambda<GatewayContract> implements Function1<Arguments, GatewayContract> {
    private final ModuleDefinition moduleDefinition;

    ContextGatewayFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final GatewayContract invoke(Arguments it) {
        return new ContextGateway(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(Context.class),
                                null,
                                ArgumentsKt.factory()
                        )
                ),
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(StringCipher.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
