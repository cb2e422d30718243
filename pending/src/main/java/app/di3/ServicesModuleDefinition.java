package app.di3;

import g9.Function1;

import h9.Intrinsics;
import h9.Lambda;
import h9.Reflection;

import screens.ScreenNavigator;

import ue.NavigationController;

import v8.Unit;

/**
 * Registers navigation services: a new controller on every request and one shared screen
 * navigator.
 */
final class ServicesModuleDefinition extends Lambda implements Function1 {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    ServicesModuleDefinition() {
        super(1);
    }

    public final void defineModule(gb.a_2 module) {
        Intrinsics.f(module, "$this$module");

        hb.a_2 bean = new hb.a_2<>("",
                Reflection.getOrCreateKotlinClass(NavigationController.class),
                null, null, hb.b_2.Factory, false, false, null,
                new ScopedProvider(module),
                140, null);
        module.b().add(bean);

        hb.a_2 bean2 = new hb.a_2<>("",
                Reflection.getOrCreateKotlinClass(ScreenNavigator.class),
                null, null, hb.b_2.Single, false, false, null,
                new ChatServiceProvider(module),
                140, null);
        module.b().add(bean2);
    }

    @Override
    public Object invoke(Object obj) {
        defineModule((gb.a_2) obj);
        return Unit.INSTANCE;
    }
}
