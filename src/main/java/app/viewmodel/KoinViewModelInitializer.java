/*
 * Deferred lookup used by KoinViewModelDelegate's Lazy. On invoke it builds an InstanceRequest
 * from the stored qualifier, the ScreenResolver class, the scope and the parameters function. It
 * hands that request to the instance resolver of the component's getKoin(). The result is returned
 * as Object, and the caller's Lazy<ScreenResolver> relies on it having that type.
 */
package app.viewmodel;

import me.aartikov.alligator.ScreenResolver;

import app.scope2.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.di2.KoinComponent;

import app.instance.InstanceRequest;

/**
 * Zero-argument function that resolves ScreenResolver from the component's Koin instance.
 */
public final class KoinViewModelInitializer extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final String qualifier;
    final Function0 parameters;
    final Scope scope;

    public KoinViewModelInitializer(KoinComponent koinComponent, String qualifier, Scope scope, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.koinComponent.getKoin().getInstanceResolver().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(ScreenResolver.class), this.scope, this.parameters));
    }
}
