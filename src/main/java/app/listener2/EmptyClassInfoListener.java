/*
 * Class-info listener that accepts a screen class and its result and ignores both.
 */
package app.listener2;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;

public class EmptyClassInfoListener implements ClassInfoListener {
    @Override
    public void onClassInfo(Class<? extends Screen> screenClass, ScreenResult result) {

    }
}
