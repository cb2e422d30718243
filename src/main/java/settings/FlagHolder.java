/*
 * Navigation event that stores one flag at construction and reports it from isAddToBackStack.
 */
package settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import navigation.screen.NavigationEvent;

public final class FlagHolder implements NavigationEvent {
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public FlagHolder(boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the given flag with false.
        this((mask & 1) != 0 ? false : enabled);
    }

    @Override
    public boolean isAddToBackStack() {
        return this.enabled;
    }
}
