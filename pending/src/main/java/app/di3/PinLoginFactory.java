package app.di3;

import app.articles.SessionStorage;
import app.pin.PinPresenter;
import navigation.screen.NavigationWrapper;
import app.notification2.NotificationHandler;
import auth.FingerprintService;
import auth.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.NavigatorInterface;

final class PinLoginFactory extends Lambda<PinContract> implements Function1<ab.a_2, PinContract> {
    final gb.a_2 $this_module;

    PinLoginFactory(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final PinContract invoke(ab.a_2 $dstr$wrapper) {
        NavigationWrapper wrapper = (NavigationWrapper) $dstr$wrapper.a();

        NavigatorInterface navigator;
        gb.a_2 $this$invoke$iv = $this_module;
        Function0 factory$iv = ab.b_2.a();
        ya.c_2 resolver$iv = $this$invoke$iv.c().b();
        // The navigator is looked up under the ALLIGATOR_NAVIGATOR name; an unnamed lookup would
        // not match it.
        navigator = (NavigatorInterface) resolver$iv.n(new ya.d_2("ALLIGATOR_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, factory$iv));

        gb.a_2 $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ab.b_2.a();
        ya.c_2 resolver$iv_1 = $this$invoke$iv_1.c().b();
        SessionStorage sessionStorage = (SessionStorage) resolver$iv_1.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, factory$iv_1));

        gb.a_2 $this$invoke$iv_2 = $this_module;
        Function0 factory$iv_2 = ab.b_2.a();
        ya.c_2 resolver$iv_2 = $this$invoke$iv_2.c().b();
        PinService pinService = (PinService) resolver$iv_2.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(PinService.class), null, factory$iv_2));


        gb.a_2 $this$invoke$iv_3 = $this_module;
        Function0 factory$iv_3 = ab.b_2.a();
        ya.c_2 resolver$iv_3 = $this$invoke$iv_3.c().b();
        FingerprintService fingerprintService = (FingerprintService) resolver$iv_3.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, factory$iv_3));

        gb.a_2 $this$invoke$iv_4 = $this_module;
        Function0 factory$iv_4 = ab.b_2.a();
        ya.c_2 resolver$iv_4 = $this$invoke$iv_4.c().b();
        NotificationHandler notificationHandler = (NotificationHandler) resolver$iv_4.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(NotificationHandler.class), null, factory$iv_4));

        // The wrapper and navigator go last, after the resolved services, to fit the PinPresenter
        // constructor.
        return new PinPresenter(sessionStorage, pinService, fingerprintService, notificationHandler, wrapper, navigator);
    }
}
