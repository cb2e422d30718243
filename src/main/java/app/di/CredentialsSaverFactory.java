/*
 * Container factory that creates a CredentialsSaver writing through the
 * ApiCredentialsLocalRepository resolved from the container at invoke time; the Arguments
 * parameter is ignored.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.auth.CredentialsSaver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.ApiCredentialsLocalRepository;

/**
 * Saver writes through the shared ApiCredentialsLocalRepository singleton, so every saver affects
 * the same stored credentials.
 */
final class CredentialsSaverFactory extends Lambda<CredentialsSaver> implements Function1<Arguments, CredentialsSaver> {
    private final ModuleDefinition moduleDefinition;

    CredentialsSaverFactory(ModuleDefinition moduleDefinition) {
        // super(1) marks the lambda's arity as one, for Function1.
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CredentialsSaver invoke(Arguments it) {
        // The resolved value goes straight into the constructor with no check, so any exception
        // from the lookup leaves invoke before a saver exists.
        return new CredentialsSaver(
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
