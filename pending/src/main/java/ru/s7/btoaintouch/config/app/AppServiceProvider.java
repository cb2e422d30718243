package ru.s7.btoaintouch.config.app;

import android.content.ComponentCallbacks;

import app.service.AppService;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import ya.d_2;

/**
 * Keeps the lookup arguments so the AppService request runs when invoke() is called, not at
 * construction.
 */
public final class AppServiceProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final String qualifier;
    final db.b_2 scope;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        String name = this.qualifier;
        db.b_2 requestScope = this.scope;
        Function0 requestParameters = this.parameters;
        // Each call makes a new request with the stored qualifier, scope and parameters; any reuse
        // is up to the caller.
        return sa.a_2.a(componentCallbacks).b().n(new d_2(name, Reflection.getOrCreateKotlinClass(AppService.class), requestScope, requestParameters));
    }

    public AppServiceProvider(ComponentCallbacks callbacks, String qualifier, db.b_2 scope, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
