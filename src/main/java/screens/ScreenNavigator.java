package screens;

import app.navigation.BottomNavigationItem;
import home.MainAction;
import view.MviView;
import me.aartikov.alligator.Screen;

/**
 * A view that emits navigation actions and can move between screens.
 */
public interface ScreenNavigator extends MviView<MainAction> {
    void setup(Screen screen);

    /**
     * The screen may be null, which is the default the defaults helper passes.
     */
    void changeScreen(BottomNavigationItem bottomNavigationItem, Screen screen);

    final class ScreenNavigatorDefaults {
        /**
         * Bit 2 of the mask means the screen argument was left out, so null is passed instead.
         */
        public static void changeScreen(ScreenNavigator screenNavigator, BottomNavigationItem bottomNavigationItem, Screen screen, int i, Object obj) {
            // A non-null last argument means a super call, which cannot take default arguments
            // here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeScreen");
            } else {
                if ((i & 2) != 0) {
                    screen = (Screen) null;
                }

                screenNavigator.changeScreen(bottomNavigationItem, screen);
            }
        }
    }
}
