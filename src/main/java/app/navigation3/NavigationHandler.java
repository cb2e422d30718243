/*
 * Handles pin navigation and back events for a Navigator. A back event carrying a
 * DefaultFlagHolder resets the stack to a CategoryRoute, and other back events go to the base
 * handler. A pin event with a target resets the stack to a PinScreen built from its pin name,
 * target and cause, while other pin events are left unhandled.
 */
package app.navigation3;

import app.article.model.CategoryRoute;
import app.article.model.PinScreen;

import navigation.BaseNavigationHandler;

import kotlin.jvm.functions.Function1;

import navigation.screen.NavigationEvent;
import navigation.screen.NavigationWrapper;
import navigation.screen.PinNavigationWithTarget;

import settings.DefaultFlagHolder;

import navigation.cause.NavigationCause;

import me.aartikov.alligator.Navigator;

public final class NavigationHandler extends BaseNavigationHandler<NavigationEvent.PinNavigation> {
   public NavigationHandler(Navigator navigator) {
      super(navigator);
   }

   private final boolean handleBack(DefaultFlagHolder event) {
      this.getNavigator().reset(new CategoryRoute(null, 1, null));
      return true;
   }

   @Override
   public boolean onBackEvent(NavigationEvent event) {
      return event instanceof DefaultFlagHolder ? this.handleBack((DefaultFlagHolder)event) : super.onBackEvent(event);
   }

   @Override
   public boolean onNavigationEvent(NavigationEvent.PinNavigation navEvent) {
      boolean handled;
      if (navEvent instanceof PinNavigationWithTarget) {
         Function1 reset = new ResetAdapter(this.getNavigator());
         String pinName = navEvent.getPinName();
         NavigationCause cause = navEvent.getNavigationCause();
         NavigationWrapper target = ((PinNavigationWithTarget)navEvent).getTarget();
         // The reset goes through ResetAdapter, which calls Navigator.reset with this screen.
         reset.invoke(new PinScreen(pinName, null, target, cause, 2, null));
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
