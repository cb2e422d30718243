/*
 * Keeps one object per factory, tied to a Scope. The first resolve creates it through
 * DefinitionResolver.DefinitionFactory.create, later calls return the same object, and reset drops
 * it so the next resolve creates a fresh one. Every resolve logs a debug line naming the
 * definition's primary type and the scope, whether or not it created the object.
 */
package app.definition2;

import app.arguments.Arguments;
import app.container.ModuleLoader;
import app.definition.BeanDefinition;
import app.scope2.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scoped [DefinitionResolver].
 *
 * Resolve a single instance in the same defined scope
 */

public final class ScopedFactory<T> implements DefinitionResolver<T> {
    private final BeanDefinition<T> definition;
    private final Scope scope;

    /**
     * Null means nothing is held, either before the first resolve or after reset.
     */
    private T instance;

    public ScopedFactory(
            final BeanDefinition<? extends T> bean,
            final Scope scope
    ) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        definition = (BeanDefinition<T>) bean;
        this.scope = scope;
    }

    @Override
    public void reset() {
        instance = null;
    }

    @Override
    public BeanDefinition<T> getHolder() {
        return definition;
    }

    @Override
    public <T> Instance<T> resolve(Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        boolean isFreshInstance = (instance == null);

        if (isFreshInstance) {
            instance = resolveInstance(parameters);
        }

        // Logging comes after creation, so if create throws, the log is skipped and the field
        // keeps its old value.
        ModuleLoader.Companion.getLogger().logDebug(
                "[Scope] get '" + getHolder().getPrimaryType() + "' from " + scope);

        return new Instance<>((T) instance, isFreshInstance);
    }

    public <T> T resolveInstance(Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        return DefinitionResolver.DefinitionFactory.create(this, parameters);
    }

    /* Getters */
    public final Scope getScope() {
        return scope;
    }
}
