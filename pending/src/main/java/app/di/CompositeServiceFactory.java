package app.di;

import app.auth.CredentialsProvider;

import veldafen.RefreshCredentialsScenario;

import app.auth.interceptors.AuthorizationInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the provider first, then the refresh scenario, matching the interceptor constructor
 * order. Both are Factory entries, so this build creates fresh instances, including a new
 * CredentialsLoader and CredentialsSaver chain for the scenario.
 */
final class CompositeServiceFactory extends Lambda<AuthorizationInterceptor> implements Function1<ab.a_2, AuthorizationInterceptor> {
    private final gb.a_2 moduleDefinition;

    CompositeServiceFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final AuthorizationInterceptor invoke(ab.a_2 it) {
        return new AuthorizationInterceptor(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(CredentialsProvider.class),
                                null,
                                ab.b_2.a()
                        )
                ),
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(RefreshCredentialsScenario.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
