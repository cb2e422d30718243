package app.listener2;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;

public interface ClassInfoListener {
    /**
     * Receives the event class together with its navigation info.
     */
    void onClassInfo(Class<? extends Screen> eventClass, ScreenResult info);
}
