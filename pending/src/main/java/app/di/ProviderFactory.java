package app.di;

import app.auth.CredentialsLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.AuthRepository;

/**
 * Each loader receives a fresh AuthRepository, so repository state is not shared between loaders.
 */
final class ProviderFactory extends Lambda<CredentialsLoader> implements Function1<ab.a_2, CredentialsLoader> {
    private final gb.a_2 moduleDefinition;

    ProviderFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CredentialsLoader invoke(ab.a_2 it) {
        return new CredentialsLoader(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(AuthRepository.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
