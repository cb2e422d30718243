package app.di;

import adapters.AdapterImpl;

import app.auth.credentials.CallerContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.AuthRepository;

/**
 * Adapts the credentials caller to AuthRepository; each lookup builds a new caller as well, since
 * CallerContract is Factory scoped.
 */
final class AdapterFactory extends Lambda<AuthRepository> implements Function1<ab.a_2, AuthRepository> {
    private final gb.a_2 moduleDefinition;

    AdapterFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final AuthRepository invoke(ab.a_2 it) {
        return new AdapterImpl(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(CallerContract.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
