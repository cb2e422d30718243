package app.ui.extensions

import app.di2.KoinComponent
import kotlinx.coroutines.channels.Channel

/**
 * Delegates to KoinScopeKt.closeScope with this component and the id, returning its result.
 */
fun KoinComponent.closeScope(scopeId: String): Boolean = KoinScopeKt.closeScope(this, scopeId)

// Signals a Unit channel; a conflated channel keeps only the latest signal.
fun Channel<Unit>.trigger() {
    // trySend never suspends; when the channel cannot take the value, the signal is dropped.
    trySend(Unit)
}
