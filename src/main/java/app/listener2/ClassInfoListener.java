package app.listener2;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;

public interface ClassInfoListener {
    /**
     * Receives the screen class together with its result.
     */
    void onClassInfo(Class<? extends Screen> screenClass, ScreenResult result);
}
