/*
 * Function object that, when invoked, asks the component's container to resolve a Gson instance
 * for the stored qualifier, scope and parameter supplier. It resolves again on each invoke;
 * GsonJsonConverter wraps it in a lazy holder so the lookup happens once.
 */
package app.mapper;

import app.container.AppScope;
import app.di2.KoinComponent;
import app.instance.InstanceRequest;
import app.scope2.Scope;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GsonProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final String qualifier;
    final Scope scope;
    final Function0 parameters;

    public GsonProvider(KoinComponent component, String qualifier, Scope scope, Function0 parameters) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        AppScope koin = this.component.getKoin();
        InstanceRequest request = new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(Gson.class), this.scope, this.parameters);
        return koin.getInstanceResolver().resolve(request);
    }
}
