/*
 * Creates the credential storage. Invoke resolves the Android Context and a StringCipher from the
 * module's context and passes them to ApiCredentialsStorageImpl, which is returned as the
 * ApiCredentialsStorage interface. AuthModuleDefinition registers this factory as Single, so its
 * one result is the storage every lookup receives.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import android.content.Context;

import app.crypto.StringCipher;

import app.auth2.ApiCredentialsStorageImpl;
import app.auth2.ApiCredentialsStorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ContextGatewayFactory extends Lambda<ApiCredentialsStorage> implements Function1<Arguments, ApiCredentialsStorage> {
    /**
     * Context used to resolve Context and StringCipher when invoke runs.
     */
    private final ModuleDefinition moduleDefinition;

    ContextGatewayFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ApiCredentialsStorage invoke(Arguments it) {
        // Argument order is Context then StringCipher; both come from the empty qualifier, and the
        // Arguments passed to invoke are not used.
        return new ApiCredentialsStorageImpl(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(Context.class),
                                null,
                                ArgumentsKt.factory()
                        )
                ),
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(StringCipher.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
