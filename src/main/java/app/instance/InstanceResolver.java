/*
 * Serves each request in three steps: search the DefinitionRegistry, keep only the candidates
 * usable here, then let InstanceFactory build or reuse the instance. While that happens, the
 * resolution stack records which definition is being built. The definition on top of that stack is
 * the requester, and it limits which candidates nested lookups may see.
 */
package app.instance;

import app.arguments.Arguments;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.registry.DefinitionRegistry;
import app.route.RouteTree;
import app.scope2.Scope;
import app.scope2.ScopeKt;
import app.scope2.ScopeRegistry;
import errors.StateException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import resolution.BeanResolutionStack;

/**
 * Finds the one definition a request names (by name, else by type), in a scope it may use, and
 * builds or reuses its instance; a definition requested while it is being built is a cycle.
 */
public final class InstanceResolver {
    private final DefinitionRegistry definitions;
    private final InstanceFactory instanceFactory;
    private final RouteTree routeTree;
    private final ScopeRegistry scopes;
    private final BeanResolutionStack stack = new BeanResolutionStack();

    public InstanceResolver(DefinitionRegistry definitions, InstanceFactory instanceFactory, RouteTree routeTree, ScopeRegistry scopes) {
        this.definitions = definitions;
        this.instanceFactory = instanceFactory;
        this.routeTree = routeTree;
        this.scopes = scopes;
    }

    public final <T> T resolve(InstanceRequest request) {
        // A non-empty name, such as COMMON_API_CALLER with ApiCaller, must match both name and
        // type. An empty name matches every definition that declares the type.
        List<BeanDefinition<?>> candidates = request.getName().length() > 0
                ? definitions.searchByName(request.getName(), request.getClazz())
                : definitions.searchByType(request.getClazz());
        BeanDefinition<?> requester = stack.peek();
        List<BeanDefinition<?>> found = new ArrayList<>();
        for (BeanDefinition<?> definition : candidates) {
            if (ScopeKt.isInScope(definition, request.getScope()) && (requester == null || requester.canResolveFrom(definition))) {
                found.add(definition);
            }
        }
        // Exactly one candidate must survive. None gives the "No definition" message, and two or
        // more give the "Multiple definitions" message followed by the list.
        if (found.size() != 1) {
            // The stack is emptied first, so a top entry from this aborted chain does not act as
            // the requester of the next, unrelated resolve.
            stack.clear();
            throw new StateException((found.isEmpty() ? "No definition found for " : "Multiple definitions found for ")
                    + "name='" + request.getName() + "' class='" + request.getClazz() + "'" + (found.isEmpty() ? "" : ": " + found));
        }
        BeanDefinition<T> definition = (BeanDefinition<T>) found.get(0);
        Scope scope = request.getScope();
        // A scoped definition asked for without a scope is served from the open scope whose id the
        // definition names. Other kinds keep the request's scope, which may stay null.
        if (definition.getKind() == DefinitionKind.Scope && scope == null) {
            scope = scopes.getScopeById(ScopeKt.getScope(definition));
            if (scope == null) {
                stack.clear();
                throw new StateException("No open scope '" + ScopeKt.getScope(definition) + "' for " + definition);
            }
        }
        // Copied into a variable that is never reassigned, because the lambda below may only
        // capture effectively final locals.
        Scope target = scope;
        return stack.resolve(definition, () -> instanceFactory.retrieveInstance(definition, request.getParameters(), target).getValue());
    }

    /**
     * Builds every definition declared to be created at start.
     */
    public final void createEagerInstances(Function0<Arguments> parameters) {
        // Iterates over a copy, so the loop does not depend on the live set staying unchanged
        // while instances are built.
        for (BeanDefinition<?> definition : new ArrayList<>(definitions.getEntries())) {
            // Only eager Single definitions are built, always with a null scope; eager definitions
            // of other kinds are skipped.
            if (definition.isEager() && definition.getKind() == DefinitionKind.Single) {
                stack.resolve(definition, () -> instanceFactory.retrieveInstance(definition, parameters, null).getValue());
            }
        }
    }

    public final DefinitionRegistry getDefinitions() {
        return definitions;
    }

    public final RouteTree getRouteTree() {
        return routeTree;
    }

    public final InstanceFactory getInstanceFactory() {
        return instanceFactory;
    }
}
