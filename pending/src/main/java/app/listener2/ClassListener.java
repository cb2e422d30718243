package app.listener2;

import router.NavigationEvent;

public interface ClassListener {
    /**
     * Called with the event class alone; implementations receive no event instance.
     */
    void onClass(Class<? extends NavigationEvent> eventClass);
}
