package app.scope;

import kotlin.jvm.functions.Function1;

import module.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import wa.b_2;

public final class ScopeKt {
    // Each set bit in mask replaces the matching argument with its default value.
    public static Function1 createScopeWithDefaults$default(String path, boolean createdAtStart, boolean override, Function1 definition, int mask, Object marker) {
        // Bit 1 resets path to the empty string, bit 2 clears createdAtStart and bit 4 clears
        // override; a mask of 7 uses every default, so only definition has to be supplied.
        if ((mask & 1) != 0) {
            path = "";
        }
        if ((mask & 2) != 0) {
            createdAtStart = false;
        }
        if ((mask & 4) != 0) {
            override = false;
        }
        return createScopeWithDefaults(path, createdAtStart, override, definition);
    }

    /**
     * Returns a function that builds a fresh module definition for each context it is called with;
     * the definition block runs on every call, not once.
     */
    public static final Function1<b_2, a_2> createScopeWithDefaults(String path, boolean createdAtStart, boolean override, Function1<? super a_2, Unit> definition) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(definition, "definition");

        final class ScopeFunction extends Lambda<a_2> implements Function1<b_2, a_2> {
            public ScopeFunction() {
                super(1);
            }

            @Override
            public final a_2 invoke(b_2 koinContext) {
                Intrinsics.checkParameterIsNotNull(koinContext, "koinContext");
                // The module object is created before definition runs, so the block fills in the
                // instance that is then returned.
                a_2 moduleDefinition = new a_2(path, createdAtStart, override, koinContext);
                definition.k(moduleDefinition);
                return moduleDefinition;
            }
        }
        return new ScopeFunction();
    }
}
