/*
 * Container factory that creates a CredentialsProvider over the ApiCredentialsLocalRepository the
 * container resolves on each invoke; the supplied Arguments are not used.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.auth.CredentialsProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.ApiCredentialsLocalRepository;

/**
 * New provider per lookup, but the ApiCredentialsLocalRepository passed in is always the same
 * singleton.
 */
final class CredentialsProviderFactory extends Lambda<CredentialsProvider> implements Function1<Arguments, CredentialsProvider> {
    private final ModuleDefinition moduleDefinition;

    /**
     * The module's container is read only inside invoke, so building the factory needs none of its
     * dependencies yet.
     */
    CredentialsProviderFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CredentialsProvider invoke(Arguments it) {
        // The repository lookup passes default arguments from ArgumentsKt.factory() instead of
        // forwarding it, so arguments from the caller never reach the repository.
        return new CredentialsProvider(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(ApiCredentialsLocalRepository.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
