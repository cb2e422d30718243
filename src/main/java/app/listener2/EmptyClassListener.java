package app.listener2;

import me.aartikov.alligator.Screen;

/**
 * No-op listener for callers that must supply one but ignore screen classes.
 */
public class EmptyClassListener implements ClassListener {
    @Override
    public void onClass(Class<? extends Screen> screenClass) {

    }
}
