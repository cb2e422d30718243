/*
 * Container factory that builds a CredentialsLoader from the ApiCredentialsRepository the
 * container resolves when invoke runs; the Arguments it receives go unused.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.auth.CredentialsLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.ApiCredentialsRepository;

/**
 * Each loader receives a fresh ApiCredentialsRepository, so repository state is not shared between
 * loaders.
 */
final class CredentialsLoaderFactory extends Lambda<CredentialsLoader> implements Function1<Arguments, CredentialsLoader> {
    private final ModuleDefinition moduleDefinition;

    CredentialsLoaderFactory(ModuleDefinition moduleDefinition) {
        // super(1) sets the arity to one, for the single Arguments parameter.
        super(1);
        // Keeps the module so lookups reach its container lazily, at invoke time.
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CredentialsLoader invoke(Arguments it) {
        // Any failure resolving the repository propagates out of invoke, so no loader is built.
        return new CredentialsLoader(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(ApiCredentialsRepository.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
