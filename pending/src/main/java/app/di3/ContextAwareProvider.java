package app.di3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.resources.ResourceProvider;

import app.text.CountLabelFormatter;
import app.text.CountLabelFormatterImpl;

/**
 * Builds the count label formatter on top of the resource provider, which must be registered in
 * another module.
 */
final class ContextAwareProvider extends Lambda<CountLabelFormatter> implements Function1<ab.a_2, CountLabelFormatter> {
    final gb.a_2 $this_module;

    ContextAwareProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final CountLabelFormatter invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        ResourceProvider resourceProvider = (ResourceProvider) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, parameters));
        return new CountLabelFormatterImpl(resourceProvider);
    }
}
