/*
 * Supplies the remote credentials data source to the container. Invoke resolves AuthApi under the
 * empty qualifier and the ApiCaller named COMMON_API_CALLER, then passes both, in that order, to a
 * new ApiCredentialsDataSource. AuthModuleDefinition registers it as a Factory, so this runs on
 * every lookup.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import auth.api.AuthApi;

import caller.ApiCaller;

import app.auth.credentials.ApiCredentialsDataSource;
import app.auth.credentials.ApiCredentialsRemoteDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CallerServiceFactory extends Lambda<ApiCredentialsRemoteDataSource> implements Function1<Arguments, ApiCredentialsRemoteDataSource> {
    /**
     * The module whose context resolves the two dependencies on each invoke; captured at
     * registration.
     */
    private final ModuleDefinition moduleDefinition;

    CallerServiceFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ApiCredentialsRemoteDataSource invoke(Arguments it) {
        // The caller is found only by the COMMON_API_CALLER name together with the ApiCaller
        // class; the Arguments passed in are not forwarded to either lookup.
        return new ApiCredentialsDataSource(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(AuthApi.class),
                                null,
                                ArgumentsKt.factory()
                        )
                ),
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "COMMON_API_CALLER",
                                Reflection.getOrCreateKotlinClass(ApiCaller.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
