/*
 * A zero-argument function that, when invoked, resolves an ArticleListAdapter from the Koin
 * container reached through the given component callbacks, using the stored name, scope and
 * parameter supplier. BookmarksFragment passes it to LazyKt.lazy, so the lookup runs on first
 * access only.
 */
package app.bookmarks;

import android.content.ComponentCallbacks;

import androidext.ComponentCallbacksKt;

import app.instance.InstanceRequest;
import app.scope2.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BookmarksAdapterFactory extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final String name;
    final Scope scope;
    final Function0 parameters;

    public BookmarksAdapterFactory(ComponentCallbacks callbacks, String name, Scope scope, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The request is keyed by name, the Kotlin class of ArticleListAdapter, scope and
        // parameter supplier; the fragment supplies an empty name and a null scope.
        return ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.name, Reflection.getOrCreateKotlinClass(ArticleListAdapter.class), this.scope, this.parameters));
    }
}
