package app.ui

import android.content.Context
import app.arguments.ArgumentsKt
import app.container.AppScope
import app.datetime.DateFormatter
import app.definition.BeanDefinition
import app.definition.DefinitionKind
import app.feature.FeatureProvider
import app.feature.FeatureProviderImpl
import app.scope.ModuleKt
import module.ModuleDefinition
import requests.list.presentation.TitleProvider

/** Presentation helpers shared by screens: feature flags and the request list's row titles. */
private val module: (AppScope) -> ModuleDefinition = ModuleKt.module("", false, false) { module ->
    val koin = module.koinContext
    // Feature flags, read by the article detail screen to show or hide sharing.
    module.definitions.add(BeanDefinition<FeatureProvider>("", FeatureProvider::class, null, null, DefinitionKind.Single, false, false, null, {
        // Context is resolved when this lambda runs, not when the module is built.
        FeatureProviderImpl(koin.resolveInstance<Context>("", Context::class, null, ArgumentsKt.factory()))
    }, 140, null))
    // Row headers of the request list are dates.
    module.definitions.add(BeanDefinition<TitleProvider>("", TitleProvider::class, null, null, DefinitionKind.Factory, false, false, null, {
        // The lambda resolves DateFormatter each time it runs, from the context captured above.
        TitleProvider(koin.resolveInstance<DateFormatter>("", DateFormatter::class, null, ArgumentsKt.factory()))
    }, 140, null))
}

fun getModule(): (AppScope) -> ModuleDefinition = module
