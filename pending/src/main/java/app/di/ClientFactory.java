package app.di;

import app.auth.CredentialsProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.ApiService;

/**
 * New provider per lookup, but the ApiService passed in is always the same singleton.
 */
final class ClientFactory extends Lambda<CredentialsProvider> implements Function1<ab.a_2, CredentialsProvider> {
    private final gb.a_2 moduleDefinition;

    ClientFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final CredentialsProvider invoke(ab.a_2 it) {
        return new CredentialsProvider(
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
