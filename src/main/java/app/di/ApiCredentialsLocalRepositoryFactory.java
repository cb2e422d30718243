/*
 * Container factory that builds an ApiCredentialsLocalRepositoryImpl around the
 * ApiCredentialsStorage resolved from the container at call time. The container calls invoke with
 * an Arguments value, which is ignored here.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.credentials.ApiCredentialsLocalRepositoryImpl;

import app.auth2.ApiCredentialsStorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.ApiCredentialsLocalRepository;

/**
 * Wraps the shared ApiCredentialsStorage singleton; as the ApiCredentialsLocalRepository entry is Single, this runs once
 * per container.
 */
final class ApiCredentialsLocalRepositoryFactory extends Lambda<ApiCredentialsLocalRepository> implements Function1<Arguments, ApiCredentialsLocalRepository> {
    /**
     * Held so that dependencies are looked up through the module's container when invoke runs, not
     * when the factory is built.
     */
    private final ModuleDefinition moduleDefinition;

    ApiCredentialsLocalRepositoryFactory(ModuleDefinition moduleDefinition) {
        // The value 1 is the lambda's arity, matching the single Arguments parameter of Function1.
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ApiCredentialsLocalRepository invoke(Arguments it) {
        return new ApiCredentialsLocalRepositoryImpl(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(ApiCredentialsStorage.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
