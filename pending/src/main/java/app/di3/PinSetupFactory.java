package app.di3;

import app.pin.ConfirmPinPresenter;
import auth.FingerprintService;
import auth.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PinSetupFactory extends Lambda<PinContract> implements Function1<ab.a_2, PinContract> {
    final gb.a_2 $this_module;

    PinSetupFactory(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final PinContract invoke(ab.a_2 it) {
        gb.a_2 $this$invoke$iv = $this_module;
        Function0 factory$iv = ab.b_2.a();
        ya.c_2 resolver$iv = $this$invoke$iv.c().b();
        PinService pinService = (PinService) resolver$iv.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(PinService.class), null, factory$iv));

        gb.a_2 $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ab.b_2.a();
        ya.c_2 resolver$iv_1 = $this$invoke$iv_1.c().b();
        FingerprintService fingerprintService = (FingerprintService) resolver$iv_1.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, factory$iv_1));

        gb.a_2 $this$invoke$iv_2 = $this_module;
        Function0 factory$iv_2 = ab.b_2.a();
        ya.c_2 resolver$iv_2 = $this$invoke$iv_2.c().b();
        // The w9.f_2 value must be bound unnamed elsewhere, or this resolve fails.
        w9.f_2 executionContext = (w9.f_2) resolver$iv_2.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, factory$iv_2));

        // Argument order follows the ConfirmPinPresenter constructor.
        return new ConfirmPinPresenter(pinService, fingerprintService, executionContext);
    }
}
