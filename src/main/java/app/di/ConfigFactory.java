/*
 * Builds a ConfigHolder from the Android Context resolved through the module's context; it is
 * registered as a Factory, so every lookup calls invoke.
 */
package app.di;

import android.content.Context;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import config.ConfigHolder;
import module.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Each lookup returns a new ConfigHolder, so every sign-in gets its own PKCE pair.
 */
final class ConfigFactory extends Lambda<ConfigHolder> implements Function1<Arguments, ConfigHolder> {
    private final ModuleDefinition moduleDefinition;

    ConfigFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ConfigHolder invoke(Arguments it) {
        // Arguments are not used; the Context is looked up again on each call with the empty
        // qualifier.
        return new ConfigHolder(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory())
                )
        );
    }
}
