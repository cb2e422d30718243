/*
 * Keeps a single lazily created ModuleLoader and loads module factories into it. Both start
 * functions pass their modules to initWith, which creates the loader under a lock on first use.
 * requireKoin throws until a start call has run.
 */
package app.di2

import app.container.AppScope
import app.container.ModuleLoader
import module.ModuleDefinition
object KoinHolder {
    private var koinInstance: ModuleLoader? = null

    private fun initWith(modules: List<(AppScope) -> ModuleDefinition>): ModuleLoader {
        synchronized(this) {
            if (koinInstance == null) {
                koinInstance = ModuleLoader.create()
            }
            // Modules are loaded on every call, including later calls made after the loader
            // already exists.
            koinInstance?.loadModules(modules)
            return requireKoin()
        }
    }

    fun requireKoin(): ModuleLoader =
        koinInstance ?: error("StandAloneContext Koin instance is null")

    fun startKoinWith(modules: List<(AppScope) -> ModuleDefinition>): ModuleLoader =
        startKoinWithModules(*modules.toTypedArray())

    fun startKoinWithModules(vararg modules: (AppScope) -> ModuleDefinition): ModuleLoader =
        initWith(modules.toList())
}
