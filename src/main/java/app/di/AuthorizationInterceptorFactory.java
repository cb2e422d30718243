/*
 * Container factory for AuthorizationInterceptor, which receives a CredentialsProvider and a
 * RefreshAndSaveApiCredentialsScenario resolved from the container. Both lookups run each time
 * invoke is called and use default arguments rather than the Arguments passed in.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.auth.CredentialsProvider;

import veldafen.RefreshAndSaveApiCredentialsScenario;

import app.auth.interceptors.AuthorizationInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AuthorizationInterceptorFactory extends Lambda<AuthorizationInterceptor> implements Function1<Arguments, AuthorizationInterceptor> {
    private final ModuleDefinition moduleDefinition;

    AuthorizationInterceptorFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final AuthorizationInterceptor invoke(Arguments it) {
        // Java evaluates constructor arguments left to right, so the provider is resolved before
        // the scenario, and a failure resolving the provider means the scenario is never
        // requested. The order of the two lookups must match the interceptor's constructor
        // parameters.
        return new AuthorizationInterceptor(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(CredentialsProvider.class),
                                null,
                                ArgumentsKt.factory()
                        )
                ),
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(RefreshAndSaveApiCredentialsScenario.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
