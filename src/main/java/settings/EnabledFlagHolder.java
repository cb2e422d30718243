/*
 * Navigation event holding one immutable flag that isAddToBackStack returns. It has no no-argument
 * constructor, so callers choose the flag or use the masked form.
 */
package settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import navigation.screen.NavigationEvent;

public final class EnabledFlagHolder implements NavigationEvent {

    private final boolean enabled;

    public EnabledFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public EnabledFlagHolder(boolean enabled, int mask, DefaultConstructorMarker marker) {
        // With mask bit 1 set, the given value is ignored and false is stored.
        this((mask & 1) != 0 ? false : enabled);
    }

    @Override
    public boolean isAddToBackStack() {
        return this.enabled;
    }

}
