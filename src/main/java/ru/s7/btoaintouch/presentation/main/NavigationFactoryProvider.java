/*
 * Resolves a NavigationFactory from the Koin container of the given component each time it is
 * invoked, using the stored qualifier, scope and parameters; MainActivity wraps it in a Lazy so
 * the lookup runs on the first getValue.
 */
package ru.s7.btoaintouch.presentation.main;

import android.content.ComponentCallbacks;

import androidext.ComponentCallbacksKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import me.aartikov.alligator.navigationfactories.NavigationFactory;

import app.instance.InstanceRequest;

import app.scope2.Scope;

public final class NavigationFactoryProvider extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final String qualifier;
   final Scope scope;
   final Function0 parameters;

   @Override
   public final Object invoke() {
      // Every invoke issues a new resolve; only the Lazy wrapper keeps the result.
      return ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(NavigationFactory.class), this.scope, this.parameters));
   }

   public NavigationFactoryProvider(ComponentCallbacks callbacks, String qualifier, Scope scope, Function0 parameters) {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.scope = scope;
      this.parameters = parameters;
   }
}
