package app.listener2;

import me.aartikov.alligator.TransitionType;
import me.aartikov.alligator.Screen;

public interface FlagListener {
    /**
     * Receives a transition type with the source and target screen classes plus the clean marker.
     */
    void onFlag(TransitionType transitionType, Class<? extends Screen> from, Class<? extends Screen> to, boolean clean);
}
