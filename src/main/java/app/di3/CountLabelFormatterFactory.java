/*
 * Container factory for CountLabelFormatter: on each invoke it resolves a ResourceProvider from
 * the container and wraps it in a CountLabelFormatterImpl.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.resources.ResourceProvider;

import app.text.CountLabelFormatter;
import app.text.CountLabelFormatterImpl;

final class CountLabelFormatterFactory extends Lambda<CountLabelFormatter> implements Function1<Arguments, CountLabelFormatter> {
    final ModuleDefinition module;

    CountLabelFormatterFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final CountLabelFormatter invoke(Arguments it) {
        // A null Arguments is rejected with an exception naming it, even though the value is
        // otherwise unused.
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast to ResourceProvider throws ClassCastException if the container returns another
        // type.
        ResourceProvider resourceProvider = (ResourceProvider) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, ArgumentsKt.factory()));
        return new CountLabelFormatterImpl(resourceProvider);
    }
}
