/*
 * Builds the PushTokenStorage registered by ServiceModuleDefinition. Each invoke resolves a
 * Context from the captured module's container and wraps it in a new PushTokenPrefs.
 */
package app.di3;

import android.content.Context;

import appsettings.PushTokenPrefs;
import appsettings.PushTokenStorage;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

final class PushTokenStorageFactory extends Lambda<PushTokenStorage> implements Function1<Arguments, PushTokenStorage> {
    final ModuleDefinition module;

    PushTokenStorageFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final PushTokenStorage invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context lookup happens only when the storage is requested, not when the definition
        // is added.
        return new PushTokenPrefs((Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory())));
    }
}
