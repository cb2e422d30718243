/*
 * Callback the registry invokes after removing a scope's id and uuid entries.
 */
package app.scope2;

public interface ScopeRemovalListener {
    void onScopeRemoved(String id, String uuid);
}
