/*
 * Lets ArticleDetailActivity obtain its ImageLoader lazily for the header image. invoke passes the
 * stored name, scope and parameter supplier, with ImageLoader as the requested class, to the
 * instance resolver of the container returned by getKoin for the stored callbacks.
 */
package ru.s7.btoaintouch.presentation.articles.detail;

import androidext.ComponentCallbacksKt;
import android.content.ComponentCallbacks;

import app.scope2.Scope;

import articles.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.instance.InstanceRequest;

public final class ArticleDetailImageLoaderProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final String name;
    final Scope scope;
    final Function0 parameters;

    public ArticleDetailImageLoaderProvider(ComponentCallbacks callbacks, String name, Scope scope, Function0 parameters) {
        // Zero is the arity expected for a Function0 implementation.
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbacksKt.getKoin(callbacks).getInstanceResolver().resolve(new InstanceRequest(name, Reflection.getOrCreateKotlinClass(ImageLoader.class), scope, parameters));
    }
}
