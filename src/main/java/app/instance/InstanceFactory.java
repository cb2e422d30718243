/*
 * Keeps a list of resolvers, each tied to one definition and, for scoped definitions, to one
 * scope. A resolver is created on the first request for a pair not seen yet. register only removes
 * resolvers, so the next retrieval afterwards builds a fresh one.
 */
package app.instance;

import app.arguments.Arguments;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.definition2.CachedFactory;
import app.definition2.DefinitionResolver;
import app.definition2.Instance;
import app.definition2.ScopedFactory;
import app.definition2.StatelessFactory;
import app.scope2.Scope;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Holds one resolver per definition (per scope for scoped ones) and builds instances through it.
 */
public final class InstanceFactory {
    private final List<DefinitionResolver<?>> resolvers = new ArrayList<>();

    /**
     * A new declaration of an equal definition drops the resolver, and so the instance, of the old one.
     */
    public final void register(BeanDefinition<?> definition) {
        resolvers.removeIf(resolver -> resolver.getHolder().equals(definition));
    }

    public final List<DefinitionResolver<?>> getResolvers() {
        return resolvers;
    }

    /**
     * Linear search: a resolver matches when its definition equals the requested one and, if it is
     * a ScopedFactory, its scope equals the given scope. A Scope definition asked for in scopes A
     * and B therefore gets two resolvers, while Single and Factory resolvers ignore the scope.
     */
    public final <T> Instance<T> retrieveInstance(BeanDefinition<T> definition, Function0<Arguments> parameters, Scope scope) {
        DefinitionResolver<?> found = null;
        for (DefinitionResolver<?> resolver : resolvers) {
            if (resolver.getHolder().equals(definition)
                    && (!(resolver instanceof ScopedFactory) || ((ScopedFactory<?>) resolver).getScope().equals(scope))) {
                found = resolver;
                break;
            }
        }
        if (found == null) {
            // The kind picks the resolver: Single gets a CachedFactory, Factory gets a
            // StatelessFactory, and any other kind gets a ScopedFactory bound to the scope passed
            // in.
            if (definition.getKind() == DefinitionKind.Single) {
                found = new CachedFactory<>(definition);
            } else if (definition.getKind() == DefinitionKind.Factory) {
                found = new StatelessFactory<>(definition);
            } else {
                found = new ScopedFactory<>(definition, scope);
            }
            resolvers.add(found);
        }
        return found.resolve(parameters);
    }
}
