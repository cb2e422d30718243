/*
 * A zero-argument function that resolves a ToolbarController from the Koin container reached
 * through the given component callbacks, keyed by name, scope and parameter supplier.
 * BookmarksFragment wraps it in LazyKt.lazy with the name BOOKMARKS_LIST_NAME, so the lookup runs
 * on first use.
 */
package app.bookmarks;

import android.content.ComponentCallbacks;

import androidext.ComponentCallbacksKt;

import app.instance.InstanceRequest;
import app.scope2.Scope;
import app.toolbar.ToolbarController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SearchPresenterFactory extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final String name;
    final Scope scope;
    final Function0 parameters;

    public SearchPresenterFactory(ComponentCallbacks callbacks, String name, Scope scope, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // This is the same lookup as in BookmarksAdapterFactory, with ToolbarController as the
        // requested class.
        return ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.name, Reflection.getOrCreateKotlinClass(ToolbarController.class), this.scope, this.parameters));
    }
}
