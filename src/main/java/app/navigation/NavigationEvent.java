/*
 * Serializable screen result that carries why a navigation happened and an optional wrapped
 * payload; navigationCause is required and payload may be null.
 */
package app.navigation;

import navigation.screen.NavigationWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import navigation.cause.NavigationCause;
import me.aartikov.alligator.ScreenResult;

public final class NavigationEvent implements ScreenResult, Serializable {

    private final NavigationCause navigationCause;
    private final NavigationWrapper payload;

    public NavigationEvent(NavigationCause navigationCause, NavigationWrapper payload) {
        // A null cause fails at once through the Kotlin runtime check.
        Intrinsics.checkNotNullParameter(navigationCause, "navigationCause");
        this.navigationCause = navigationCause;
        this.payload = payload;
    }

    // Конструктор для значений по умолчанию: бит 2 в mask означает payload == null.
    public NavigationEvent(NavigationCause navigationCause, NavigationWrapper payload, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read. For example, mask 3 gives 3 & 2 = 2, so payload becomes null, while
        // mask 1 gives 0 and keeps it. The marker argument is unused.
        this(navigationCause, (mask & 2) != 0 ? null : payload);
    }

    public final NavigationCause getNavigationCause() {
        return navigationCause;
    }

    public final NavigationWrapper getPayload() {
        return payload;
    }
}
