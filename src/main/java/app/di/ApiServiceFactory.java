package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.credentials.GatewayAdapter;

import app.auth2.GatewayContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.ApiService;

/**
 * Wraps the shared GatewayContract singleton; as the ApiService entry is Single, this runs once
 * per container.
 */
final class ApiServiceFactory extends Lambda<ApiService> implements Function1<Arguments, ApiService> {
    private final ModuleDefinition moduleDefinition;

    ApiServiceFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ApiService invoke(Arguments it) {
        return new GatewayAdapter(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(GatewayContract.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
