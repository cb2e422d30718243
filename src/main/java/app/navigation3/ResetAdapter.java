/*
 * Wraps Navigator.reset as a one-argument function bound to a given navigator: invoke casts its
 * argument to Screen, resets the navigator to it and returns Unit.
 */
package app.navigation3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;

final class ResetAdapter extends FunctionReferenceImpl implements Function1 {
   ResetAdapter(Object navigator) {
      super(1, navigator, Navigator.class, "reset", "reset(Lme/aartikov/alligator/Screen;)V", 0);
   }

   @Override
   public Object invoke(Object screen) {
      this.resetScreen((Screen)screen);
      return Unit.INSTANCE;
   }

   public final void resetScreen(Screen screen) {
      ((Navigator)this.receiver).reset(screen);
   }
}
