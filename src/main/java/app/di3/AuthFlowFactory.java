package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import android.content.Context;
import app.crypto.StringCipher;
import app.fingerprint2.PinService;
import app.fingerprint2.SharedPrefsPinStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AuthFlowFactory extends Lambda<PinService> implements Function1<Arguments, PinService> {
    final ModuleDefinition $this_module;

    AuthFlowFactory(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final PinService invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = $this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        Context context = (Context) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv));

        ModuleDefinition $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_1 = $this$invoke$iv_1.getKoinContext().getInstanceResolver();
        // Depends on the data module's StringCipher binding, so both modules must be loaded
        // together.
        StringCipher stringCipher = (StringCipher) resolver$iv_1.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(StringCipher.class), null, factory$iv_1));

        return new SharedPrefsPinStore(context, stringCipher);
    }
}
