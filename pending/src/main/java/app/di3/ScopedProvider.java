package app.di3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import screens.ScreenNavigator;

import ue.NavigationController;

import w9.NavigationEvent;

final class ScopedProvider extends Lambda<NavigationController> implements Function1<ab.a_2, NavigationController> {
    final gb.a_2 $this_module;

    ScopedProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final NavigationController invoke(ab.a_2 arguments) {
        // The first parameter passed at resolution is the start event; requesting the controller
        // without it fails here.
        Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
        NavigationEvent startEvent = (NavigationEvent) arguments.a();
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        // The navigator is resolved from the main scope
        db.b_2 scope = moduleDefinition.c().e("MAIN_SCOPE");
        // The navigator lookup is bound to the named main scope, so that scope must already exist
        // when a controller is created.
        ScreenNavigator screenNavigator = (ScreenNavigator) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ScreenNavigator.class), scope, parameters));
        return new NavigationController(startEvent, screenNavigator);
    }
}
