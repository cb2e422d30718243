/*
 * Resolves a bean definition to one object that is created on the first resolve call and returned
 * again on every later call. Each result is wrapped in an Instance whose flag says whether this
 * call created it. Creation goes through the shared DefinitionResolver.DefinitionFactory.create
 * helper.
 */
package app.definition2;

import app.arguments.Arguments;
import app.definition.BeanDefinition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CachedFactory<T> implements DefinitionResolver<T> {
    private final BeanDefinition<T> definition;

    /**
     * Cached object, null until the first resolve; reset leaves it in place, so it lasts as long
     * as the factory.
     */
    private T instance;

    public CachedFactory(BeanDefinition<? extends T> bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        this.definition = (BeanDefinition<T>) bean;
    }

    @Override
    public void reset() {
        //! Unmodifiable reset implementation
    }

    @Override
    public BeanDefinition<T> getHolder() {
        return definition;
    }

    @Override
    public <T> Instance<T> resolve(Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        // If create returns null the field stays null, so the next call creates again and again
        // reports created as true.
        var isFreshInstance = instance == null;

        if (isFreshInstance) {
            instance = resolveInstance(parameters);
        }

        return new Instance<>((T) instance, isFreshInstance);
    }

    public <T> T resolveInstance(Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        return DefinitionResolver.DefinitionFactory.create(this, parameters);
    }
}
