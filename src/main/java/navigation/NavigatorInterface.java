package navigation;

import navigation.screen.NavigationEvent;

/**
 * Carries out the navigation events that view models and presenters emit.
 */
public interface NavigatorInterface {
    /**
     * Handles one event per call; BaseNavigationHandler throws on event types it does not know.
     */
    void navigate(NavigationEvent event);
}
