package app.listener2;

import router.NavigationFlag;
import router.NavigationEvent;

/**
 * No-op listener; all four arguments are ignored.
 */
public class EmptyFlagListener implements FlagListener {
    @Override
    public void onFlag(NavigationFlag flag, Class<? extends NavigationEvent> from, Class<? extends NavigationEvent> to, boolean clean) {

    }
}
