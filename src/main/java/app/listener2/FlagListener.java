package app.listener2;

import me.aartikov.alligator.TransitionType;
import me.aartikov.alligator.Screen;

public interface FlagListener {
    /**
     * Receives a flag with the source and target event classes plus the clean marker.
     */
    void onFlag(TransitionType flag, Class<? extends Screen> from, Class<? extends Screen> to, boolean clean);
}
