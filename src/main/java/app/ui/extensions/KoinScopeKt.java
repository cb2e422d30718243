/*
 * Closes the Koin scope with the given id and reports success as a boolean. Any Throwable from the
 * lookup or the close is logged and turned into false.
 */
package app.ui.extensions;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import app.di2.KoinComponent;

public final class KoinScopeKt {
    public static final boolean closeScope(KoinComponent koinComponent, String scopeId) {
        Intrinsics.checkNotNullParameter(koinComponent, "<this>");
        Intrinsics.checkNotNullParameter(scopeId, "scopeId");
        try {
            koinComponent.getKoin().getScope(scopeId).close();
            return true;
        } catch (Throwable th) {
            ErrorLogger.log(th);
            return false;
        }
    }
}
