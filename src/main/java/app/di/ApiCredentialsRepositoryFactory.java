/*
 * Container factory that wraps the ApiCredentialsRemoteDataSource resolved from the container in
 * an ApiCredentialsRepositoryImpl, which forwards every call to it. The incoming Arguments are
 * ignored, and the lookup passes fresh default arguments from ArgumentsKt.factory() instead.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.credentials.ApiCredentialsRepositoryImpl;

import app.auth.credentials.ApiCredentialsRemoteDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.ApiCredentialsRepository;

/**
 * Adapts the credentials caller to ApiCredentialsRepository; each lookup builds a new caller as well, since
 * ApiCredentialsRemoteDataSource is Factory scoped.
 */
final class ApiCredentialsRepositoryFactory extends Lambda<ApiCredentialsRepository> implements Function1<Arguments, ApiCredentialsRepository> {
    /**
     * Source of the container context used for the lookup.
     */
    private final ModuleDefinition moduleDefinition;

    ApiCredentialsRepositoryFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ApiCredentialsRepository invoke(Arguments it) {
        // The lookup runs on every invoke, so whether repositories share one data source depends
        // on how the container registered it.
        return new ApiCredentialsRepositoryImpl(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(ApiCredentialsRemoteDataSource.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
