/*
 * Builds the ResourceProvider that RepositoryModuleDefinition registers. Each invoke resolves a
 * Context through the captured module's container and returns a new ContextResourceProvider that
 * wraps it.
 */
package app.di3;

import android.content.Context;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

import app.resources.ContextResourceProvider;
import app.resources.ResourceProvider;

final class ResourceProviderFactory extends Lambda<ResourceProvider> implements Function1<Arguments, ResourceProvider> {
    final ModuleDefinition module;

    ResourceProviderFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final ResourceProvider invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This lookup runs only when a ResourceProvider is first requested, for example by
        // ArticleMapperFactory, rather than at registration time.
        return new ContextResourceProvider((Context) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory())));
    }
}
