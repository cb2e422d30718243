/*
 * A scope instance identified by an id plus a uuid, with an ephemeral flag. close() tears down
 * what is tied to it in the container held by KoinHolder. It first resets and removes scoped
 * resolvers bound to this exact instance. It then removes bean definitions tagged with this scope
 * id and marked as added to the scope. Last, it removes the scope from the context's registry,
 * which notifies removal listeners. Equality and hashing combine id, uuid and ephemeral, so two
 * instances sharing an id but not a uuid are different scopes.
 */
package app.scope2;

import app.container.ModuleLoader;
import app.definition.BeanDefinition;
import app.definition2.DefinitionResolver;
import app.definition2.ScopedFactory;
import app.di2.KoinHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public final class Scope {
    private final String id;
    private final String uuid;
    private final boolean ephemeral;
    private final HashMap<String, Object> data = new HashMap<>();

    // Bit 2 of the mask takes a random uuid, bit 4 takes ephemeral = false
    public Scope(String id, String uuid, boolean ephemeral, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // ScopeRegistry passes mask 6, so its scopes always get a random uuid and ephemeral false,
        // whatever uuid and flag it supplies.
        this(id, (mask & 2) != 0 ? UUID.randomUUID().toString() : uuid, (mask & 4) != 0 ? false : ephemeral);
    }

    /**
     * Matches on the id string alone, so definitions are removed even if they were tagged for
     * another instance with the same id.
     */
    private final void removeScopeItems(ModuleLoader moduleLoader) {
        Iterable defEntries = moduleLoader.getDefinitions().getEntries();
        Collection result = new ArrayList();
        // Matches are collected first and removed afterwards, so the entries collection is not
        // changed while it is being iterated.
        for (Object element : defEntries) {
            BeanDefinition beanDefinition = (BeanDefinition) element;
            if (Intrinsics.areEqual(ScopeKt.getScope(beanDefinition), this.id) && ScopeKt.isAddedToScope(beanDefinition)) {
                result.add(element);
            }
        }
        Iterator it = ((ArrayList) result).iterator();
        while (it.hasNext()) {
            Object element2 = it.next();
            moduleLoader.getDefinitions().getEntries().remove((BeanDefinition) element2);
        }
    }

    /**
     * Matching uses Scope.equals, so only resolvers bound to a scope with the same id, uuid and
     * ephemeral flag are affected.
     */
    private final void cancelBoundTasks(ModuleLoader moduleLoader) {
        Iterable resolvers = moduleLoader.getInstanceFactory().getResolvers();
        Collection destination = new ArrayList();
        for (Object element : resolvers) {
            DefinitionResolver resolver = (DefinitionResolver) element;
            if ((resolver instanceof ScopedFactory) && Intrinsics.areEqual(((ScopedFactory) resolver).getScope(), this)) {
                destination.add(element);
            }
        }
        // Each matched resolver is reset before the whole batch is removed from the factory's
        // resolver list.
        for (DefinitionResolver resolver : (ArrayList<DefinitionResolver>) destination) {
            resolver.reset();
        }
        moduleLoader.getInstanceFactory().getResolvers().removeAll(destination);
    }

    private final void notifyScopeClosed(ModuleLoader container) {
        container.getContext().getScopeRegistry().removeScope(this.id, this.uuid);
    }

    /**
     * Order matters: bound resolvers are cleared, then definitions, and only then is the registry
     * told, so removal listeners run after the container cleanup.
     */
    public final void close() {
        ModuleLoader container = KoinHolder.INSTANCE.requireKoin();
        cancelBoundTasks(container);
        removeScopeItems(container);
        notifyScopeClosed(container);
    }

    public final String getId() {
        return this.id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Scope) {
                Scope scope = (Scope) other;
                if (Intrinsics.areEqual(this.id, scope.id) && Intrinsics.areEqual(this.uuid, scope.uuid) && this.ephemeral == scope.ephemeral) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return ((((this.id != null ? this.id.hashCode() : 0) * 31) + (this.uuid != null ? this.uuid.hashCode() : 0)) * 31) + (this.ephemeral ? 1 : 0);
    }

    @Override
    public String toString() {
        // The output omits the ephemeral flag, for example Scope['session'-<uuid>].
        return "Scope['" + this.id + "'-" + this.uuid + "]";
    }

    /**
     * Throws on a null id or uuid. The mask constructor passes a null uuid through unless bit 2 is
     * set.
     */
    public Scope(String id, String uuid, boolean ephemeral) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        this.id = id;
        this.uuid = uuid;
        this.ephemeral = ephemeral;
    }
}
