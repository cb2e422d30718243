/*
 * Registers three singleton definitions in one container module, and each lambda asks the same
 * koin context for its dependencies. Request data comes from RequestsApi and the ApiCaller
 * registered under the name COMMON_API_CALLER, which together build RequestsDataSource. That data
 * source in turn feeds the repository. NetworkMonitor serves the connection state over the
 * Context, and getModule hands out this one module value.
 */
package app.domain

import android.content.Context
import app.arguments.ArgumentsKt
import app.container.AppScope
import app.definition.BeanDefinition
import app.definition.DefinitionKind
import app.requests.RequestsRepository
import app.scope.ModuleKt
import articles.ConnectivityProvider
import articles.NetworkMonitor
import caller.ApiCaller
import module.ModuleDefinition
import requests.api.RequestsApi
import requests.datasource.RequestsDataSource

/** The domain's data sources: service-desk requests and the connection state. */
private val module: (AppScope) -> ModuleDefinition = ModuleKt.module("", false, false) { module ->
    val koin = module.koinContext
    module.definitions.add(BeanDefinition<RequestsDataSource>("", RequestsDataSource::class, null, null, DefinitionKind.Single, false, false, null, {
        RequestsDataSource(
            koin.resolveInstance("", RequestsApi::class, null, ArgumentsKt.factory()),
            koin.resolveInstance("COMMON_API_CALLER", ApiCaller::class, null, ArgumentsKt.factory())
        )
    }, 140, null))
    module.definitions.add(BeanDefinition<RequestsRepository>("", RequestsRepository::class, null, null, DefinitionKind.Single, false, false, null, {
        // The definition is bound to the RequestsRepository interface but builds the repo
        // package's implementation, so callers that ask for the interface receive this class.
        app.requests.repo.RequestsRepository(koin.resolveInstance("", RequestsDataSource::class, null, ArgumentsKt.factory()))
    }, 140, null))
    // Connectivity changes, on which the article list reloads.
    module.definitions.add(BeanDefinition<ConnectivityProvider>("", ConnectivityProvider::class, null, null, DefinitionKind.Single, false, false, null, {
        NetworkMonitor(koin.resolveInstance<Context>("", Context::class, null, ArgumentsKt.factory()))
    }, 140, null))
}

fun getModule(): (AppScope) -> ModuleDefinition = module
