package app.listener2;

import me.aartikov.alligator.Screen;

public interface ClassListener {
    /**
     * Called with the screen class alone; implementations receive no screen instance.
     */
    void onClass(Class<? extends Screen> screenClass);
}
