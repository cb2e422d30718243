package app.di;

import adapters.GatewayAdapter;

import gateway.GatewayContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.ApiService;

/**
 * Wraps the shared GatewayContract singleton; as the ApiService entry is Single, this runs once
 * per container.
 */
final class GatewayFactory extends Lambda<ApiService> implements Function1<ab.a_2, ApiService> {
    private final gb.a_2 moduleDefinition;

    GatewayFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ApiService invoke(ab.a_2 it) {
        return new GatewayAdapter(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(GatewayContract.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
