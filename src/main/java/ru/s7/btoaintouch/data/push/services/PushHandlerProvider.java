package ru.s7.btoaintouch.data.push.services;

import androidext.ComponentCallbacksKt;
import app.arguments.Arguments;
import android.content.ComponentCallbacks;

import app.scope2.Scope;

import app.push.PushHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.instance.InstanceRequest;

// Resolves the PushHandler lazily from the dependency container
public final class PushHandlerProvider extends Lambda<PushHandler> implements Function0<PushHandler> {
    final ComponentCallbacks callbacks;
    final Function0<Arguments> parameters;
    final String qualifier;
    final Scope scope;

    /**
     * The callbacks give access to the container; the other values select the definition.
     */
    public PushHandlerProvider(ComponentCallbacks callbacks, String qualifier, Scope scope, Function0<Arguments> parameters) {
        // Arity 0: this is a no-argument function.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    /**
     * The lookup is repeated on every call, with no caching. A result that is not a PushHandler
     * throws ClassCastException here, as does any failure of the container itself.
     */
    @Override // Function0
    public final PushHandler invoke() {
        // Lookup is by the PushHandler class with the given qualifier, scope and parameters;
        // the result is cast.
        return (PushHandler) ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(PushHandler.class), this.scope, this.parameters));
    }
}
