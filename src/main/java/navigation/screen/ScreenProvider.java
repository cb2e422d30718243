package navigation.screen;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

/**
 * Supplies the screen a NavigationWrapper opens.
 */
public interface ScreenProvider extends Serializable {
    /**
     * Implementations are Serializable, so every field they hold must be serializable too.
     */
    Screen getScreen();

    boolean isAddToBackStack();
}
