package app.di4;

import app.arguments.b_2;

import app.error.ErrorMapping;

import datasource.RequestsDataSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import requests.list.interactor.RequestsListInteractor;
import requests.list.viewmodel.RequestsListViewModel;

import ya.c_2;
import ya.d_2;

/**
 * Builds a RequestsListViewModel from the request id passed at creation plus three dependencies
 * from the container.
 */
final class RequestsListFactory extends Lambda<RequestsListViewModel> implements Function1<ab.a_2, RequestsListViewModel> {
    final gb.a_2 moduleDefinition;

    RequestsListFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final RequestsListViewModel invoke(ab.a_2 $this$viewModel) {
        Intrinsics.checkNotNullParameter($this$viewModel, "<name for destructuring parameter 0>");
        // The first parameter given when the view model is requested is the request id; a value of
        // another type fails this cast.
        String requestId = (String) $this$viewModel.a();
        gb.a_2 $this$viewModel2 = this.moduleDefinition;
        Function0 interactorParameters = b_2.a();
        // Opens the scope named "REQUESTS_LIST_SCOPE_ID", the id the interactor is bound to in
        // AppModuleDeclaration, so view models in that scope share one interactor.
        db.b_2 requestsListScope = $this$viewModel2.c().e("REQUESTS_LIST_SCOPE_ID");
        c_2 interactorRegistry = $this$viewModel2.c().b();
        KClass interactorClass = Reflection.getOrCreateKotlinClass(RequestsListInteractor.class);
        RequestsListInteractor interactor = (RequestsListInteractor) interactorRegistry.n(new d_2("", interactorClass, requestsListScope, interactorParameters));
        gb.a_2 $this$viewModel3 = this.moduleDefinition;
        Function0 errorMappingParameters = b_2.a();
        c_2 errorMappingRegistry = $this$viewModel3.c().b();
        KClass errorMappingClass = Reflection.getOrCreateKotlinClass(ErrorMapping.class);
        // ErrorMapping and RequestsDataSource are looked up with no scope, so they come from the
        // root definitions.
        ErrorMapping errorMapping = (ErrorMapping) errorMappingRegistry.n(new d_2("", errorMappingClass, null, errorMappingParameters));
        gb.a_2 $this$viewModel4 = this.moduleDefinition;
        Function0 dataSourceParameters = b_2.a();
        c_2 dataSourceRegistry = $this$viewModel4.c().b();
        KClass dataSourceClass = Reflection.getOrCreateKotlinClass(RequestsDataSource.class);
        RequestsDataSource dataSource = (RequestsDataSource) dataSourceRegistry.n(new d_2("", dataSourceClass, null, dataSourceParameters));
        return  new RequestsListViewModel(requestId, interactor, errorMapping, dataSource);
    }
}
