package app.di4;

import app.definition.BeanDefinition;
import app.scope2.ScopeKt;
import module.ModuleDefinition;
import app.definition.DefinitionKind;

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

    public void defineModule(ModuleDefinition module3) {
       Intrinsics.checkNotNullParameter(module3, "$this$module");

            // StateProvider is a factory definition, so each lookup runs SettingsFactory and gets
            // a new instance.
            SettingsFactory originalFunction3 = new SettingsFactory(module3);
            DefinitionKind factoryKind = DefinitionKind.Factory;
        BeanDefinition item3 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(StateProvider.class), null, null, factoryKind, false, false, null, originalFunction3, 140, null);
            module3.getDefinitions().add(item3);
        StateFactory originalFunction4 = new StateFactory(module3);

        // The interactor is scoped, so one instance lives per scope rather than per lookup.
        DefinitionKind scopeKind = DefinitionKind.Scope;
            BeanDefinition item4 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RequestsListInteractor.class), null, null, scopeKind, false, false, null, originalFunction4, 140, null);
            module3.getDefinitions().add(item4);
            // The interactor is bound to the "REQUESTS_LIST_SCOPE_ID" scope; RequestsListFactory
            // opens that same id, so the two strings must match.
            ScopeKt.setScope(item4, "REQUESTS_LIST_SCOPE_ID");
        RequestsListFactory originalFunction5 = new RequestsListFactory(module3);
        BeanDefinition item5 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RequestsListViewModel.class), null, null, factoryKind, false, false, null, originalFunction5, 140, null);
        module3.getDefinitions().add(item5);

    }

    @Override
    public Object invoke(Object obj) {
        // Runs the declarations on the module it is given and returns Unit.
        this.defineModule((ModuleDefinition) obj);
        return Unit.INSTANCE;
    }
}
