package app.di;

import app.auth.CredentialsSaver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.ApiService;

/**
 * Saver writes through the shared ApiService singleton, so every saver affects the same gateway
 * state.
 */
final class HolderFactory extends Lambda<CredentialsSaver> implements Function1<ab.a_2, CredentialsSaver> {
    private final gb.a_2 moduleDefinition;

    HolderFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CredentialsSaver invoke(ab.a_2 it) {
        return new CredentialsSaver(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(ApiService.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
