package app.listener2;

import router.NavigationEvent;
import router.NavigationInfo;

public interface ClassInfoListener {
    /**
     * Receives the event class together with its navigation info.
     */
    void onClassInfo(Class<? extends NavigationEvent> eventClass, NavigationInfo info);
}
