package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.credentials.AdapterImpl;

import app.auth.credentials.CallerContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage2.AuthRepository;

/**
 * Adapts the credentials caller to AuthRepository; each lookup builds a new caller as well, since
 * CallerContract is Factory scoped.
 */
final class AuthRepositoryFactory extends Lambda<AuthRepository> implements Function1<Arguments, AuthRepository> {
    private final ModuleDefinition moduleDefinition;

    AuthRepositoryFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final AuthRepository invoke(Arguments it) {
        return new AdapterImpl(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(CallerContract.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
