package app.bookmarks;

import android.content.ComponentCallbacks;

import androidext.ComponentCallbacksKt;

import app.instance.InstanceRequest;
import app.scope2.Scope;
import app.toolbar.ToolbarController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy provider that resolves a ToolbarController from the container. It uses the component's
 * container on each invoke, so it should run only once the component has one.
 */
public final class SearchPresenterFactory extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final String $name;
    final Scope $scope;
    final Function0 $parameters;

    public SearchPresenterFactory(ComponentCallbacks componentCallbacks, String name, Scope scope, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$name = name;
        this.$scope = scope;
        this.$parameters = parameters;
    }

    /**
     * Requests by name, scope and parameter factory; with a null scope the registry decides where
     * to look.
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        String name = this.$name;
        Scope scope = this.$scope;
        Function0 function0 = this.$parameters;
        return ComponentCallbacksKt.getKoin(componentCallbacks).getInstanceResolver().resolve(new InstanceRequest(name, Reflection.getOrCreateKotlinClass(ToolbarController.class), scope, function0));
    }
}
