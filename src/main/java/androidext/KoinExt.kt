/*
 * Kotlin wrappers that reach the container and ViewModels through the Java helpers, adding reified
 * types and lazy lookup.
 */
package androidext

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.arguments.Arguments
import app.arguments.ArgumentsKt
import app.container.AppScope

/** Kotlin forms of the container's Android entry points. */
fun ComponentCallbacks.getKoin(): AppScope = ComponentCallbacksKt.getKoin(this)

/**
 * The lookup runs on the first read of the Lazy, not where it is declared.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(name: String = "", noinline parameters: () -> Arguments = ArgumentsKt.factory()): Lazy<T> =
    lazy { getKoin().resolveInstance<T>(name, T::class, null, parameters) }

/**
 * Passes null for key, name and store source, so ViewModelKt uses the owner itself as the store,
 * and the owner must therefore implement ViewModelStoreOwner.
 */
inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(noinline parameters: () -> Arguments = ArgumentsKt.factory()): T =
    ViewModelKt.getViewModel(this, T::class, null, null, null, parameters)

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(noinline parameters: () -> Arguments = ArgumentsKt.factory()): Lazy<T> =
    lazy { getViewModel<T>(parameters) }
