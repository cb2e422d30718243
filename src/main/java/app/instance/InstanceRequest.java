/*
 * Immutable bundle of the four inputs that InstanceResolver.resolve reads. The name chooses search
 * by name or by type, and the class is the requested type. The scope filters definitions and opens
 * scoped instances, and the parameter supplier is passed through to the factory.
 */
package app.instance;

import app.arguments.Arguments;
import app.scope2.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * One lookup: an empty name asks by type, a null scope lets the definition's own scope decide.
 */
public final class InstanceRequest {
    private final String name;
    private final KClass<?> clazz;
    private final Scope scope;
    private final Function0<Arguments> parameters;

    public InstanceRequest(String name, KClass<?> clazz, Scope scope, Function0<Arguments> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.scope = scope;
        this.parameters = parameters;
    }

    public final String getName() {
        return name;
    }

    public final KClass<?> getClazz() {
        return clazz;
    }

    public final Scope getScope() {
        return scope;
    }

    public final Function0<Arguments> getParameters() {
        return parameters;
    }
}
