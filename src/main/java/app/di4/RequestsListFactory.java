/*
 * Builds a RequestsListViewModel for each lookup of the factory definition declared in
 * AppModuleDeclaration. It reads the request id from the lookup's arguments, then resolves three
 * dependencies through the module's Koin context. The interactor comes from the
 * REQUESTS_LIST_SCOPE_ID scope, while the error mapping and data source are requested with no
 * scope. The four values are passed to the view model constructor in that order.
 */
package app.di4;

import app.arguments.Arguments;
import app.scope2.Scope;
import module.ModuleDefinition;
import app.arguments.ArgumentsKt;

import app.error.ErrorMapping;

import requests.datasource.RequestsDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import requests.list.interactor.RequestsListInteractor;
import requests.list.viewmodel.RequestsListViewModel;

import app.instance.InstanceResolver;
import app.instance.InstanceRequest;

final class RequestsListFactory extends Lambda<RequestsListViewModel> implements Function1<Arguments, RequestsListViewModel> {
    /**
     * Kept so each invoke can reach the Koin context when a lookup happens, not when the
     * definitions are declared.
     */
    final ModuleDefinition moduleDefinition;

    RequestsListFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final RequestsListViewModel invoke(Arguments arguments) {
        Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
        // The first argument is cast to String, so the caller must pass the request id as the
        // first parameter.
        String requestId = (String) arguments.first();
        Scope requestsListScope = moduleDefinition.getKoinContext().requireScope("REQUESTS_LIST_SCOPE_ID");
        InstanceResolver interactorRegistry = moduleDefinition.getKoinContext().getInstanceResolver();
        KClass interactorClass = Reflection.getOrCreateKotlinClass(RequestsListInteractor.class);
        // Passing the scope here matches the scope id set on the interactor's definition in
        // AppModuleDeclaration.
        RequestsListInteractor interactor = (RequestsListInteractor) interactorRegistry.resolve(new InstanceRequest("", interactorClass, requestsListScope, ArgumentsKt.factory()));
        InstanceResolver errorMappingRegistry = moduleDefinition.getKoinContext().getInstanceResolver();
        KClass errorMappingClass = Reflection.getOrCreateKotlinClass(ErrorMapping.class);
        // Unlike the interactor, the error mapping and the data source below are requested with a
        // null scope.
        ErrorMapping errorMapping = (ErrorMapping) errorMappingRegistry.resolve(new InstanceRequest("", errorMappingClass, null, ArgumentsKt.factory()));
        InstanceResolver dataSourceRegistry = moduleDefinition.getKoinContext().getInstanceResolver();
        KClass dataSourceClass = Reflection.getOrCreateKotlinClass(RequestsDataSource.class);
        RequestsDataSource dataSource = (RequestsDataSource) dataSourceRegistry.resolve(new InstanceRequest("", dataSourceClass, null, ArgumentsKt.factory()));
        return  new RequestsListViewModel(requestId, interactor, errorMapping, dataSource);
    }
}
