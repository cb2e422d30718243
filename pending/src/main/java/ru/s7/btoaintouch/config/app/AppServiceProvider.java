package ru.s7.btoaintouch.config.app;

import android.content.ComponentCallbacks;

import app.service.AppService;

import h9.Lambda;
import h9.y_2;

import g9.a_2;

import ya.d_2;

/**
 * Keeps the lookup arguments so the AppService request runs when a() is called, not at
 * construction.
 */
public final class AppServiceProvider extends Lambda implements a_2 {
    final ComponentCallbacks callbacks;
    final String qualifier;
    final db.b_2 scope;
    final a_2 parameters;

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        String name = this.qualifier;
        db.b_2 requestScope = this.scope;
        a_2 requestParameters = this.parameters;
        // Each call makes a new request with the stored qualifier, scope and parameters; any reuse
        // is up to the caller.
        return sa.a_2.a(componentCallbacks).b().n(new d_2(name, y_2.b(AppService.class), requestScope, requestParameters));
    }

    public AppServiceProvider(ComponentCallbacks callbacks, String qualifier, db.b_2 scope, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
