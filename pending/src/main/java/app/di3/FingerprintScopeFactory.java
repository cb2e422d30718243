package app.di3;

import app.pin.FingerprintPresenter;
import auth.FingerprintService;
import contract.FingerprintContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FingerprintScopeFactory extends Lambda<FingerprintContract> implements Function1<ab.a_2, FingerprintContract> {
    final gb.a_2 $this_module;

    FingerprintScopeFactory(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final FingerprintContract invoke(ab.a_2 it) {
        gb.a_2 $this$invoke$iv = this.$this_module;
        Function0 factory$iv = ab.b_2.a();
        ya.c_2 resolver$iv = $this$invoke$iv.c().b();
        FingerprintService fingerprintService = (FingerprintService) resolver$iv.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, factory$iv));

        gb.a_2 $this$invoke$iv_1 = this.$this_module;
        Function0 factory$iv_1 = ab.b_2.a();
        ya.c_2 resolver$iv_1 = $this$invoke$iv_1.c().b();
        // w9.f_2 must be bound unnamed in some listed module.
        w9.f_2 executionContext = (w9.f_2) resolver$iv_1.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, factory$iv_1));

        return new FingerprintPresenter(fingerprintService, executionContext);
    }
}
