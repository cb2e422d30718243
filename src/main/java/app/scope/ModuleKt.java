/*
 * Builds module factories. module returns a function that, given an AppScope, creates a
 * ModuleDefinition from the path and flags, runs the caller's configuration block on it and
 * returns it. module$default fills in arguments the caller left out before delegating.
 */
package app.scope;

import kotlin.jvm.functions.Function1;

import module.ModuleDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.container.AppScope;

public final class ModuleKt {
    // Each set bit in mask replaces the matching argument with its default value.
    public static Function1 module$default(String path, boolean createdAtStart, boolean override, Function1 definition, int mask, Object marker) {
        // For example, mask 6 (2 + 4) keeps the given path and sets createdAtStart and override to
        // false.
        if ((mask & 1) != 0) {
            path = "";
        }
        if ((mask & 2) != 0) {
            createdAtStart = false;
        }
        if ((mask & 4) != 0) {
            override = false;
        }
        return module(path, createdAtStart, override, definition);
    }

    public static final Function1<AppScope, ModuleDefinition> module(String path, boolean createdAtStart, boolean override, Function1<? super ModuleDefinition, Unit> definition) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(definition, "definition");

        // Captures the path, both flags and the block. Every invoke builds a new ModuleDefinition,
        // so calling it twice gives two separate definitions.
        final class ScopeFunction extends Lambda<ModuleDefinition> implements Function1<AppScope, ModuleDefinition> {
            public ScopeFunction() {
                super(1);
            }

            @Override
            public final ModuleDefinition invoke(AppScope koinContext) {
                Intrinsics.checkParameterIsNotNull(koinContext, "koinContext");
                ModuleDefinition moduleDefinition = new ModuleDefinition(path, createdAtStart, override, koinContext);
                // The block configures the definition in place before it is returned; an exception
                // from the block propagates to the caller of invoke.
                definition.invoke(moduleDefinition);
                return moduleDefinition;
            }
        }
        return new ScopeFunction();
    }
}
