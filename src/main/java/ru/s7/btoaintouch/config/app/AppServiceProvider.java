/*
 * Deferred AppService lookup. The callbacks, qualifier, scope and parameter factory captured at
 * construction are turned into an InstanceRequest each time invoke runs. That request is resolved
 * through the container that getKoin returns for the callbacks.
 */
package ru.s7.btoaintouch.config.app;

import androidext.ComponentCallbacksKt;
import app.scope2.Scope;
import android.content.ComponentCallbacks;

import app.service.AppService;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import app.instance.InstanceRequest;

/**
 * Keeps the lookup arguments so the AppService request runs when invoke() is called, not at
 * construction.
 */
public final class AppServiceProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final String qualifier;
    final Scope scope;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        // Nothing is cached here: each invoke builds a fresh request, so any memoizing comes from
        // the caller, such as a Lazy.
        return ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(AppService.class), this.scope, this.parameters));
    }

    public AppServiceProvider(ComponentCallbacks callbacks, String qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
