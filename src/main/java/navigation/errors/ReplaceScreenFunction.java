/*
 * Wraps a Navigator as a one-argument function, so code holding a Function1 can swap screens with
 * Navigator.replace. invoke casts its argument to Screen and returns Unit.
 */
package navigation.errors;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;

final class ReplaceScreenFunction extends FunctionReferenceImpl implements Function1 {
    ReplaceScreenFunction(Object navigator) {
        // The arity is 1, the receiver is the navigator, and the name and JVM signature identify
        // replace(Screen).
        super(1, navigator, Navigator.class, "replace", "replace(Lme/aartikov/alligator/Screen;)V", 0);
    }

    @Override
    public Object invoke(Object screen) {
        replaceScreen((Screen) screen);
        return Unit.INSTANCE;
    }

    public final void replaceScreen(Screen screen) {
        ((Navigator) this.receiver).replace(screen);
    }
}
