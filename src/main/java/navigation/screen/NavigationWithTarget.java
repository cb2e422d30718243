/*
 * A navigation event that carries an error code and an optional NavigationWrapper target, with the
 * back-stack flag kept by Flagged.
 */
package navigation.screen;

import app.errors.ErrorCode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the user to the login screen for the given cause; after logging in, the target is opened.
 */
public final class NavigationWithTarget extends NavigationEvent.Flagged {
    private final ErrorCode errorCode;
    private final NavigationWrapper target;

    public NavigationWithTarget(ErrorCode errorCode, NavigationWrapper target, boolean addToBackStack) {
        super(addToBackStack);
        // Only errorCode is checked for null; target may be null.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
        this.target = target;
    }

    /**
     * Default-argument constructor: mask bit 2 makes the target null and bit 4 forces
     * addToBackStack to false, so mask 6 gives a null target and no back stack.
     */
    public NavigationWithTarget(ErrorCode errorCode, NavigationWrapper target, boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
        this(errorCode, (mask & 2) != 0 ? null : target, (mask & 4) == 0 && addToBackStack);
    }

    public final ErrorCode getErrorCode() {
        return errorCode;
    }

    public final NavigationWrapper getTarget() {
        return target;
    }
}
