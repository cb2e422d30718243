package app.listener2;

import me.aartikov.alligator.Screen;

public interface ClassListener {
    /**
     * Called with the event class alone; implementations receive no event instance.
     */
    void onClass(Class<? extends Screen> eventClass);
}
