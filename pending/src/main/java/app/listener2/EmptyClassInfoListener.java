package app.listener2;

import router.NavigationEvent;
import router.NavigationInfo;

/**
 * No-op listener; both arguments are ignored, so passing null has no effect.
 */
public class EmptyClassInfoListener implements ClassInfoListener {
    @Override
    public void onClassInfo(Class<? extends NavigationEvent> eventClass, NavigationInfo info) {

    }
}
