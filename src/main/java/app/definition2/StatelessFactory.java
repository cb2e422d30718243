/*
 * Resolves a bean definition by creating a new object on every resolve call and never caching it,
 * so reset has nothing to clear.
 */
package app.definition2;

import app.arguments.Arguments;
import app.definition.BeanDefinition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless [DefinitionResolver].
 *
 * Create a new instance every time when it's resolved
 */
public final class StatelessFactory<T> implements DefinitionResolver<T> {
    private final BeanDefinition<T> definition;

    public StatelessFactory(final BeanDefinition<? extends T> bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        definition = (BeanDefinition<T>) bean;
    }

    @Override
    public void reset() {}

    @Override
    public BeanDefinition<T> getHolder() {
        return definition;
    }

    @Override
    public <T> Instance<T> resolve(Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        // The created flag is always true because no earlier object is ever reused.
        return new Instance<>(resolveInstance(parameters), true);
    }

    public <T> T resolveInstance(Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        // Uses the same DefinitionFactory.create helper as the cached and scoped factories,
        // passing this resolver and the lazy parameter supplier.
        return DefinitionResolver.DefinitionFactory.create(this, parameters);
    }
}
