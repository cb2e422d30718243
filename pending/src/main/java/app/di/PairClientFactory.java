package app.di;

import app.auth.CredentialsLoader;
import app.auth.CredentialsSaver;

import veldafen.RefreshCredentialsScenario;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The loader comes first and the saver second, matching the RefreshCredentialsScenario
 * constructor. The loader reads through AuthRepository while the saver writes through the shared
 * ApiService.
 */
final class PairClientFactory extends Lambda<RefreshCredentialsScenario> implements Function1<ab.a_2, RefreshCredentialsScenario> {
    private final gb.a_2 moduleDefinition;

    PairClientFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final RefreshCredentialsScenario invoke(ab.a_2 it) {
        return new RefreshCredentialsScenario(
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(CredentialsLoader.class),
                                null,
                                ab.b_2.a()
                        )
                ),
                this.moduleDefinition.c().b().n(
                        new ya.d_2(
                                "",
                                Reflection.getOrCreateKotlinClass(CredentialsSaver.class),
                                null,
                                ab.b_2.a()
                        )
                )
        );
    }
}
