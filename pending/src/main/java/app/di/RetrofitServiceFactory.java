package app.di;

import auth.api.AuthApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

/**
 * Looks up Retrofit under the BASE_RETROFIT qualifier rather than the empty one, so an unqualified
 * Retrofit binding is not used here.
 */
final class RetrofitServiceFactory extends Lambda<AuthApi> implements Function1<ab.a_2, AuthApi> {
    private final gb.a_2 moduleDefinition;

    RetrofitServiceFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final AuthApi invoke(ab.a_2 it) {
        // The API is built from the Retrofit instance registered under BASE_RETROFIT.
        Object retrofit = this.moduleDefinition.c().b().n(
                new ya.d_2(
                        "BASE_RETROFIT",
                        Reflection.getOrCreateKotlinClass(Retrofit.class),
                        null,
                        ab.b_2.a()
                )
        );
        // The cast is unchecked by the container; a non-Retrofit bound under that qualifier fails
        // here with ClassCastException.
        Object api = ((Retrofit) retrofit).create(AuthApi.class);
        return (AuthApi) api;
    }
}
