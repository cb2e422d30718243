package navigation.screen;

import navigation.cause.NavigationCause;

/**
 * Opens the PIN screen as the new root; once the PIN is entered, the target is opened.
 */
public final class PinNavigationWithTarget extends NavigationEvent.PinNavigation {
    private final NavigationWrapper target;

    public PinNavigationWithTarget(String pinName, NavigationCause navigationCause, NavigationWrapper target, boolean addToBackStack) {
        super(pinName, navigationCause, addToBackStack);
        // Target is stored without a check, so callers must handle null.
        this.target = target;
    }

    public final NavigationWrapper getTarget() {
        return target;
    }
}
