/*
 * Wraps a Navigator as a one-argument function, so code holding a Function1 can open a screen with
 * Navigator.goForward. invoke casts its argument to Screen and returns Unit.
 */
package navigation.errors;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;

final class GoForwardScreenFunction extends FunctionReferenceImpl implements Function1 {
    GoForwardScreenFunction(Object navigator) {
        // The arity is 1, the receiver is the navigator, and the name and JVM signature identify
        // goForward(Screen).
        super(1, navigator, Navigator.class, "goForward", "goForward(Lme/aartikov/alligator/Screen;)V", 0);
    }

    @Override
    public Object invoke(Object screen) {
        // An argument that is not a Screen fails this cast with a ClassCastException before any
        // navigation happens.
        goForwardScreen((Screen) screen);
        return Unit.INSTANCE;
    }

    public final void goForwardScreen(Screen screen) {
        ((Navigator) this.receiver).goForward(screen);
    }
}
