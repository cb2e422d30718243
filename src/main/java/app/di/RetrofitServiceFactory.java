/*
 * Provides AuthApi by resolving the Retrofit registered under BASE_RETROFIT and asking it to
 * create an implementation of the interface.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import auth.api.AuthApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

final class RetrofitServiceFactory extends Lambda<AuthApi> implements Function1<Arguments, AuthApi> {
    private final ModuleDefinition moduleDefinition;

    RetrofitServiceFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final AuthApi invoke(Arguments it) {
        // The API is built from the Retrofit instance registered under BASE_RETROFIT.
        Object retrofit = this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                new InstanceRequest(
                        "BASE_RETROFIT",
                        Reflection.getOrCreateKotlinClass(Retrofit.class),
                        null,
                        ArgumentsKt.factory()
                )
        );
        // The result is held as Object, so it is cast to Retrofit; Retrofit.create builds a new
        // proxy on each call, and since AuthApi is registered as Factory every lookup gets its
        // own.
        return ((Retrofit) retrofit).create(AuthApi.class);
    }
}
