package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import android.content.Context;
import app.crypto.TinkCipher;
import app.crypto.StringCipher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the StringCipher single as a TinkCipher built from the resolved Context.
 */
final class DataStores extends Lambda<StringCipher> implements Function1<Arguments, StringCipher> {
    final ModuleDefinition $this_module;

    DataStores(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final StringCipher invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = $this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        // Needs an unnamed Context binding registered in another module in the list.
        Context context = (Context) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv));

        return new TinkCipher(context);
    }
}
