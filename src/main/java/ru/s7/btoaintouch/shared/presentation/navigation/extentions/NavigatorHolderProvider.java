/*
 * Resolves a NavigationContextBinder from the Koin container of the given component each time it
 * is invoked, using the stored qualifier, scope and parameters; the lifecycle observer in
 * setupNavigationContext wraps it in a Lazy so one binder is reused.
 */
package ru.s7.btoaintouch.shared.presentation.navigation.extentions;

import android.content.ComponentCallbacks;

import androidext.ComponentCallbacksKt;

import me.aartikov.alligator.NavigationContextBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.instance.InstanceRequest;

import app.scope2.Scope;

public final class NavigatorHolderProvider extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final String qualifier;
   final Scope scope;
   final Function0 parameters;

   @Override
   public final Object invoke() {
      // Every invoke issues a new resolve; only the Lazy wrapper keeps the result.
      return ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(NavigationContextBinder.class), this.scope, this.parameters));
   }

   public NavigatorHolderProvider(ComponentCallbacks callbacks, String qualifier, Scope scope, Function0 parameters) {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.scope = scope;
      this.parameters = parameters;
   }
}
