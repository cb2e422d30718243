package app.di4;

import app.definition.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import requests.list.interactor.RequestsListInteractor;
import requests.list.viewmodel.RequestsListViewModel;

import ui.state.StateProvider;

/**
 * Registers three definitions on the module: the StateProvider factory, the scoped
 * RequestsListInteractor and the RequestsListViewModel factory.
 */
final class AppModuleDeclaration extends Lambda implements Function1 {
    
    public static final AppModuleDeclaration instance = new AppModuleDeclaration();

    AppModuleDeclaration() {
        super(1);
    }

    public void defineModule(gb.a_2 module3) {
       Intrinsics.checkNotNullParameter(module3, "$this$module");

            // StateProvider is a factory definition, so each lookup runs SettingsFactory and gets
            // a new instance.
            SettingsFactory originalFunction3 = new SettingsFactory(module3);
            b_2 factoryKind = b_2.Factory;
        hb.a_2 item3 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(StateProvider.class), null, null, factoryKind, false, false, null, originalFunction3, 140, null);
            module3.b().add(item3);
        StateFactory originalFunction4 = new StateFactory(module3);

        // The interactor is scoped, so one instance lives per scope rather than per lookup.
        b_2 scopeKind = b_2.Scope;
            hb.a_2 item4 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(RequestsListInteractor.class), null, null, scopeKind, false, false, null, originalFunction4, 140, null);
            module3.b().add(item4);
            // The interactor is bound to the "REQUESTS_LIST_SCOPE_ID" scope; RequestsListFactory
            // opens that same id, so the two strings must match.
            db.a_2.d(item4, "REQUESTS_LIST_SCOPE_ID");
        RequestsListFactory originalFunction5 = new RequestsListFactory(module3);
        hb.a_2 item5 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(RequestsListViewModel.class), null, null, factoryKind, false, false, null, originalFunction5, 140, null);
        module3.b().add(item5);

    }

    @Override
    public Object invoke(Object obj) {
        // Runs the declarations on the module it is given and returns Unit.
        this.defineModule((gb.a_2) obj);
        return Unit.INSTANCE;
    }
}
