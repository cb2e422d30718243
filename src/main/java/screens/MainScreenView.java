/*
 * View contract for the main screen: it sets up an initial screen and switches screens for a
 * bottom navigation item, and it sends main-screen actions through MviView.
 */
package screens;

import app.navigation.BottomNavigationItem;
import home.MainAction;
import view.MviView;
import me.aartikov.alligator.Screen;

public interface MainScreenView extends MviView<MainAction> {
    void setup(Screen screen);

    void changeScreen(BottomNavigationItem bottomNavigationItem, Screen screen);

    final class MainScreenViewDefaults {
        /**
         * Default-argument bridge: mask bit 2 sets screen to null before delegating, and a
         * non-null handler throws because super calls cannot use defaults.
         */
        public static void changeScreen(MainScreenView mainScreenView, BottomNavigationItem bottomNavigationItem, Screen screen, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeScreen");
            } else {
                if ((mask & 2) != 0) {
                    screen = null;
                }

                mainScreenView.changeScreen(bottomNavigationItem, screen);
            }
        }
    }
}
