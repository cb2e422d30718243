package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import android.content.Context;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.FingerprintAuthenticator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AuthCoreFactory extends Lambda<FingerprintService> implements Function1<Arguments, FingerprintService> {
    final ModuleDefinition $this_module;

    AuthCoreFactory(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final FingerprintService invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = $this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        Context context = (Context) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv));

        ModuleDefinition $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_1 = $this$invoke$iv_1.getKoinContext().getInstanceResolver();
        Navigator executionContext = (Navigator) resolver$iv_1.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, factory$iv_1));

        // Every consumer of FingerprintService shares this one instance.
        return new FingerprintAuthenticator(context, executionContext);
    }
}
