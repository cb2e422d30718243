/*
 * Container runtime whose private constructor builds one property store, one scope registry and an
 * instance resolver. The resolver wraps a new definition registry, the given instance factory, a
 * new route tree and that same scope registry. Lookups go through resolveInstance, which packs its
 * arguments into an InstanceRequest for the resolver. The scope methods work on the shared
 * registry, so scopes made here are the ones the resolver sees. requireScope fails for an unknown
 * id where getScope creates a scope.
 */
package app.container;

import app.arguments.Arguments;
import app.config.PropertyStore;
import app.instance.InstanceFactory;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import app.registry.DefinitionRegistry;
import app.route.RouteTree;
import app.scope2.Scope;
import app.scope2.ScopeRegistry;
import errors.StorageException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Main container runtime that resolves instances by type, manages scopes and provides access to properties and internal registries.
 */
public final class AppScope {

    /**
     * Companion for Kotlin-style static access; it is the only way to build an AppScope because
     * the constructor is private.
     */
    public static final Companion Companion = new Companion();

    private final InstanceResolver instanceResolver;
    private final ScopeRegistry scopeRegistry;
    private final PropertyStore properties;

    /**
     * Object holding factory method for this class
     */
    public static final class Companion {
        private Companion() {
        }

        public final AppScope create(final InstanceFactory instanceFactory) {
            Intrinsics.checkParameterIsNotNull(instanceFactory, "instanceFactory");
            return new AppScope(instanceFactory);
        }
    }

    private AppScope(final InstanceFactory instanceFactory) {
        final PropertyStore props = new PropertyStore();
        // This single registry is both handed to the resolver and kept in the field. Sharing it is
        // what lets getScope and createScope affect resolution.
        final ScopeRegistry scopeRegistry = new ScopeRegistry();
        // The definition registry and route tree exist only inside the resolver; callers such as
        // the module loader reach them through its getters.
        final InstanceResolver resolver =
                new InstanceResolver(new DefinitionRegistry(), instanceFactory,
                        new RouteTree(), scopeRegistry);
        this.instanceResolver = resolver;
        this.scopeRegistry = scopeRegistry;
        this.properties = props;
    }

    /**
     * Resolves an instance of the given type through the instance resolver.
     */
    public final <T> T resolveInstance(final String name,
                                       final KClass<?> clazz,
                                       final Scope scope,
                                       final Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        // The cast to T is unchecked, so a mismatch between clazz and the caller's T surfaces as a
        // ClassCastException where the caller uses the value, not here. scope is not null-checked
        // here; the resolver decides what a null scope means.
        return (T) instanceResolver.resolve(new InstanceRequest(name, clazz, scope,
                parameters));
    }

    public final InstanceResolver getInstanceResolver() {
        return instanceResolver;
    }

    public final Scope getScope(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Returns the scope stored under the id, creating one when none exists.
        return scopeRegistry.getOrCreateScope(id);
    }

    public final Scope createScope(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return scopeRegistry.createScope(id);
    }

    public final PropertyStore getProperties() {
        return properties;
    }

    public final Scope requireScope(final String id) {
        // The whole body sits in the try, so any throwable, including the StorageException below,
        // goes through rethrow and escapes without a throws clause.
        try {
            Intrinsics.checkParameterIsNotNull(id, "id");
            final Scope scope = scopeRegistry.getScopeById(id);
            // A null from the registry means no scope has that id.
            if (scope == null) {
                throw new StorageException("Scope '" + id + "' not found");
            }
            return scope;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword is only there so the method needs
            // no return after it.
            throw rethrow(undeclared);
        }
    }

    public final ScopeRegistry getScopeRegistry() {
        return scopeRegistry;
    }

    /**
     * Rethrows the given throwable without declaring it as a checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // A cast to a type variable is erased and not checked at runtime, so the original
        // throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
