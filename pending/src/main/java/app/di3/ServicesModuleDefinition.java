package app.di3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import screens.ScreenNavigator;

import ue.NavigationController;

import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter(module, "$this$module");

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
