package app.storage

import app.container.AppScope
import app.scope.ModuleKt
import module.ModuleDefinition

/** Storage's own module; the database, DAOs, preferences and stores are declared by app.di3's database and data-store modules. */
private val module: (AppScope) -> ModuleDefinition = ModuleKt.module("", false, false) { }

/**
 * The same function on every call; each invocation still builds a new, empty module definition.
 */
fun getModule(): (AppScope) -> ModuleDefinition = module
