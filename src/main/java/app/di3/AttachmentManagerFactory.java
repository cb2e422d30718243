/*
 * Supplies the AttachmentManager that ServiceModuleDefinition registers and that
 * AttachmentUriProviderFactory later resolves. Each invoke looks up its two dependencies in the
 * captured module's container and returns a new AttachmentStore built from them.
 */
package app.di3;

import android.content.Context;

import appsettings.AttachmentManager;
import appsettings.AttachmentStore;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

import com.google.gson.Gson;

/**
 * Builds the AttachmentManager singleton as an AttachmentStore. It needs a Context and a
 * Gson to be registered in some loaded module.
 */
final class AttachmentManagerFactory extends Lambda<AttachmentManager> implements Function1<Arguments, AttachmentManager> {
    /**
     * Its container is queried inside invoke, so nothing is resolved until the manager itself is
     * requested.
     */
    final ModuleDefinition module;

    AttachmentManagerFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final AttachmentManager invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context is resolved first and the Gson second, in the order the AttachmentStore
        // constructor takes them.
        return new AttachmentStore((Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory())), (Gson) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson.class), null, ArgumentsKt.factory())));
    }
}
