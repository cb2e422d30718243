package ru.s7.btoaintouch.data.push.services;

import android.content.ComponentCallbacks;

import db.b_2;

import dd.VirtualManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ya.d_2;

// Resolves the VirtualManager lazily from the dependency container
public final class ServiceInitializer extends Lambda implements Function0<VirtualManager> {
    final ComponentCallbacks $this_inject;
    final Function0<ab.a_2> $parameters;
    final String $qualifier;
    final b_2 $scope;

    /**
     * The callbacks give access to the container; the other values select the definition.
     */
    public ServiceInitializer(ComponentCallbacks callbacks, String qualifier, b_2 scope, Function0<ab.a_2> parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$scope = scope;
        this.$parameters = parameters;
    }

    @Override // Function0
    public final VirtualManager invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // Lookup is by the VirtualManager class with the given qualifier, scope and parameters;
        // the result is cast.
        return (VirtualManager) sa.a_2.a(componentCallbacks).b().n(new d_2(this.$qualifier, Reflection.getOrCreateKotlinClass(VirtualManager.class), this.$scope, this.$parameters));
    }
}
