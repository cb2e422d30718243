/*
 * Binds a navigation context to an activity only while it is resumed. A lifecycle observer
 * resolves the NavigationContextBinder lazily from Koin, binds a new context with error logging on
 * every resume and unbinds on every pause, so navigation commands reach only the activity in the
 * foreground. The observer removes itself when the owner is destroyed.
 */
package ru.s7.btoaintouch.shared.presentation.navigation.extentions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import me.aartikov.alligator.NavigationContext;
import me.aartikov.alligator.NavigationContextBinder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import logging.ErrorLogger;

import app.navigation.NavigationException;

public final class AlligatorNavigationExtKt {
   /**
    * Each call adds one more observer, so calling it twice on one activity binds twice.
    */
   public static final void setupNavigationContext(final AppCompatActivity activity) {
      activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         private final Lazy navigatorHolderLazy;

         public final NavigationContextBinder getNavigatorHolder() {
            return (NavigationContextBinder)this.navigatorHolderLazy.getValue();
         }

         @Override
         public void onResume(LifecycleOwner owner) {
            NavigationContextBinder holder = this.getNavigatorHolder();
            NavigationContext.Builder builder = new NavigationContext.Builder(activity);
            // A new context is built on every resume, and its errors are logged instead of thrown.
            holder.bind(builder.navigationErrorListener(exception -> logNavigationException(exception)).build());
         }

         @Override
         public void onPause(LifecycleOwner owner) {
            // Unbinding here pairs with binding in onResume.
            this.getNavigatorHolder().unbind();
         }

         @Override
         public void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
         }

         {
            // The instance initializer runs when the observer is created, so the Lazy exists
            // before any callback; the binder itself is resolved only at the first resume.
            Function0<Arguments> parameters = ArgumentsKt.factory();
            this.navigatorHolderLazy = LazyKt.lazy(new NavigatorHolderProvider(activity, "", null, parameters));
         }
      });
   }

   private static void logNavigationException(NavigationException exception) {
      ErrorLogger.log("NavigationException: " + exception.getMessage());
   }
}
