/*
 * Navigation event whose single flag answers isAddToBackStack. The no-argument constructor goes
 * through the masked constructor with mask 1, so the flag becomes false.
 */
package settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import navigation.screen.NavigationEvent;

public final class DefaultFlagHolder implements NavigationEvent {

    private final boolean enabled;

    public DefaultFlagHolder() {
        this(false, 1, null);
    }

    public DefaultFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public DefaultFlagHolder(boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Bit 1 in mask discards the passed flag and stores false.
        this((mask & 1) != 0 ? false : enabled);
    }

    @Override
    public boolean isAddToBackStack() {
        return this.enabled;
    }
}
