package app.di;

import auth.api.AuthApi;

import caller.ApiCaller;

import app.auth.credentials.ApiCredentialsDataSource;
import app.auth.credentials.CallerContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Combines the AuthApi from this module with the ApiCaller qualified as COMMON_API_CALLER, which
 * must come from another module. Each call builds a new AuthApi proxy because AuthApi is Factory
 * scoped.
 */
final class CallerServiceFactory extends Lambda<CallerContract> implements Function1<ab.a_2, CallerContract> {
    private final gb.a_2 moduleDefinition;

    CallerServiceFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CallerContract invoke(ab.a_2 it) {
        return new ApiCredentialsDataSource(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(AuthApi.class),
                                null,
                                ab.b_2.a()
                        )
                ),
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "COMMON_API_CALLER",
                                Reflection.getOrCreateKotlinClass(ApiCaller.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
