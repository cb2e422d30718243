/*
 * Flag listener whose callback ignores the transition type, both screen classes and the clean
 * marker.
 */
package app.listener2;

import me.aartikov.alligator.TransitionType;
import me.aartikov.alligator.Screen;

public class EmptyFlagListener implements FlagListener {
    @Override
    public void onFlag(TransitionType transitionType, Class<? extends Screen> from, Class<? extends Screen> to, boolean clean) {

    }
}
