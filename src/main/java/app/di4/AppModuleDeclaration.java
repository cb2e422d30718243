/*
 * Declares the app module's dependency definitions: invoke receives the module, and defineModule
 * appends three bean definitions to its list. StateProvider and RequestsListViewModel are factory
 * definitions, built by their factory lambdas. RequestsListInteractor is a scope definition bound
 * to the REQUESTS_LIST_SCOPE_ID scope, which is the same scope id that RequestsListFactory passes
 * when it resolves the interactor.
 */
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

final class AppModuleDeclaration extends Lambda implements Function1 {
    
    /**
     * Shared instance handed to the module builder in AppModule.
     */
    public static final AppModuleDeclaration instance = new AppModuleDeclaration();

    AppModuleDeclaration() {
        // The argument 1 is the lambda's arity, matching the single module parameter of invoke.
        super(1);
    }

    public void defineModule(ModuleDefinition module) {
       Intrinsics.checkNotNullParameter(module, "$this$module");

            // StateProvider is a factory definition, so each lookup runs StateProviderFactory and gets
            // a new instance.
            StateProviderFactory stateProviderFactory = new StateProviderFactory(module);
            DefinitionKind factoryKind = DefinitionKind.Factory;
        BeanDefinition stateProviderDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(StateProvider.class), null, null, factoryKind, false, false, null, stateProviderFactory, 140, null);
            module.getDefinitions().add(stateProviderDefinition);
        RequestsListInteractorFactory interactorFactory = new RequestsListInteractorFactory(module);

        DefinitionKind scopeKind = DefinitionKind.Scope;
            BeanDefinition interactorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RequestsListInteractor.class), null, null, scopeKind, false, false, null, interactorFactory, 140, null);
            module.getDefinitions().add(interactorDefinition);
            // Binds the interactor definition to the scope id that RequestsListFactory later
            // passes when resolving it.
            ScopeKt.setScope(interactorDefinition, "REQUESTS_LIST_SCOPE_ID");
        RequestsListFactory viewModelFactory = new RequestsListFactory(module);
        BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RequestsListViewModel.class), null, null, factoryKind, false, false, null, viewModelFactory, 140, null);
        module.getDefinitions().add(viewModelDefinition);

    }

    @Override
    public Object invoke(Object module) {
        // The raw argument is cast, so anything other than a ModuleDefinition fails with
        // ClassCastException.
        this.defineModule((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
