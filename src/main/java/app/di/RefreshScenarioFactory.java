/*
 * Container factory that assembles a RefreshAndSaveApiCredentialsScenario from a CredentialsLoader
 * and a CredentialsSaver, each looked up through the module's container when invoke runs. The
 * Arguments passed in are ignored, and each lookup uses fresh default arguments from
 * ArgumentsKt.factory().
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.auth.CredentialsLoader;
import app.auth.CredentialsSaver;

import veldafen.RefreshAndSaveApiCredentialsScenario;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The loader comes first and the saver second, matching the RefreshAndSaveApiCredentialsScenario
 * constructor. The loader reads through ApiCredentialsRepository while the saver writes through the
 * shared ApiCredentialsLocalRepository.
 */
final class RefreshScenarioFactory extends Lambda<RefreshAndSaveApiCredentialsScenario> implements Function1<Arguments, RefreshAndSaveApiCredentialsScenario> {
    private final ModuleDefinition moduleDefinition;

    /**
     * The module is kept so both lookups can reach its container at call time.
     */
    RefreshScenarioFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final RefreshAndSaveApiCredentialsScenario invoke(Arguments it) {
        // Java evaluates arguments left to right, so the loader lookup finishes before the saver
        // lookup starts; if the loader cannot be resolved, the saver is never requested.
        return new RefreshAndSaveApiCredentialsScenario(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(CredentialsLoader.class),
                                null,
                                ArgumentsKt.factory()
                        )
                ),
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(CredentialsSaver.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
