/*
 * Tracks live scopes in two maps, one keyed by id and one keyed by uuid, and notifies removal
 * listeners when a scope is removed. createScope always builds a fresh scope with a random uuid
 * and non-ephemeral status. getOrCreateScope reuses whatever scope is registered under the id.
 * removeScope clears both maps and is what Scope.close() calls at the end of its teardown.
 */
package app.scope2;

import app.container.ModuleLoader;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ScopeRegistry {
    private final HashMap<String, Scope> scopesById = new HashMap<>();
    private final HashMap<String, Scope> scopesByUuid = new HashMap<>();
    private final ArrayList<ScopeRemovalListener> removalListeners = new ArrayList<>();

    public final Scope createScope(String id) {
        // Mask 6 gives a random uuid and ephemeral false. Creating twice with the same id replaces
        // the id entry, but the earlier scope stays reachable by its uuid.
        Scope scope = new Scope(id, null, false, 6, null);
        registerById(scope);
        registerByUuid(scope);
        ModuleLoader.Companion.getLogger().logInfo("[Scope] declare " + scope);
        return scope;
    }

    private final void registerById(Scope scope) {
        this.scopesById.put(scope.getId(), scope);
    }

    private final void registerByUuid(Scope scope) {
        this.scopesByUuid.put(scope.getUuid(), scope);
    }

    /**
     * Both keys are removed independently, even if they point to different scopes or to none.
     * Every listener is then told, whether or not anything was registered.
     */
    public final void removeScope(String id, String uuid) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        this.scopesById.remove(id);
        this.scopesByUuid.remove(uuid);
        Iterator iterator = this.removalListeners.iterator();

        while(iterator.hasNext()) {
            ((ScopeRemovalListener)iterator.next()).onScopeRemoved(id, uuid);
        }

    }

    public final Scope getScopeByUuid(String uuid) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        return this.scopesByUuid.get(uuid);
    }

    /**
     * Only creates, registers and logs when no scope exists for the id; for example, a second call
     * with "session" returns the first instance.
     */
    public final Scope getOrCreateScope(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");

        Scope existing = this.getScopeById(id);
        Scope scope;
        if (existing == null) {
            scope = this.createScope(id);
        } else {
            scope = existing;
        }

        return scope;
    }

    public final Scope getScopeById(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return this.scopesById.get(id);
    }
}
