/*
 * Lifecycle helpers: a LiveData observe overload that skips nulls, and a launcher that reruns a
 * suspend action whenever the owner reaches STARTED.
 */
package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Delivers only non-null values to the observer
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer { if (it != null) observer(it) })
}

fun LifecycleOwner.repeatOnStarted(action: suspend () -> Unit): Job =
    lifecycleScope.launch {
        // The action is cancelled when the owner drops below STARTED and restarted on the next
        // start.
        repeatOnLifecycle(Lifecycle.State.STARTED) { action() }
    }
