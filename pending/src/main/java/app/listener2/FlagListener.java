package app.listener2;

import router.NavigationFlag;
import router.NavigationEvent;

public interface FlagListener {
    /**
     * Receives a flag with the source and target event classes plus the clean marker.
     */
    void onFlag(NavigationFlag flag, Class<? extends NavigationEvent> from, Class<? extends NavigationEvent> to, boolean clean);
}
