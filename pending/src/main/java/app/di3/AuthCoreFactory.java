package app.di3;

import android.content.Context;
import auth.FingerprintService;
import auth.FingerprintServiceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AuthCoreFactory extends Lambda<FingerprintService> implements Function1<ab.a_2, FingerprintService> {
    final gb.a_2 $this_module;

    AuthCoreFactory(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final FingerprintService invoke(ab.a_2 it) {
        gb.a_2 $this$invoke$iv = $this_module;
        Function0 factory$iv = ab.b_2.a();
        ya.c_2 resolver$iv = $this$invoke$iv.c().b();
        Context context = (Context) resolver$iv.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv));

        gb.a_2 $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ab.b_2.a();
        ya.c_2 resolver$iv_1 = $this$invoke$iv_1.c().b();
        w9.f_2 executionContext = (w9.f_2) resolver$iv_1.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, factory$iv_1));

        // Every consumer of FingerprintService shares this one instance.
        return new FingerprintServiceImpl(context, executionContext);
    }
}
