/*
 * Navigation key for a PIN screen that names the PIN and records the navigation cause. It also
 * holds two optional redirect targets, a Screen and a NavigationWrapper, where either, both or
 * neither may be set. pinName and navigationCause are required, and equality and hashing cover all
 * four fields.
 */
package app.article.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import navigation.screen.NavigationWrapper;

import navigation.cause.NavigationCause;

import me.aartikov.alligator.Screen;

public final class PinScreen implements Screen, Serializable {

    private final NavigationCause navigationCause;

    private final String pinName;

    private final Screen redirectToScreen;

    private final NavigationWrapper redirectTo;

    public PinScreen(String pinName, Screen redirectToScreen, NavigationWrapper redirectTo, NavigationCause navigationCause) {
        // Both checks run before any assignment, so a null name or cause throws and no PinScreen
        // is built.
        Intrinsics.checkNotNullParameter(pinName, "pinName");
        Intrinsics.checkNotNullParameter(navigationCause, "navigationCause");
        this.pinName = pinName;
        this.redirectToScreen = redirectToScreen;
        this.redirectTo = redirectTo;
        this.navigationCause = navigationCause;
    }

    public final String getPinName() {
        return this.pinName;
    }

    public final NavigationWrapper getRedirectTo() {
        return this.redirectTo;
    }

    /**
     * Combines the fields in the order pinName, redirectToScreen, redirectTo, navigationCause with
     * multiplier 31, counting nulls as 0. For example, with both redirects null the result is
     * ((h(name) * 31 + 0) * 31 + 0) * 31 + h(cause).
     */
    public int hashCode() {
        int hashCode = this.pinName.hashCode() * 31;
        Screen redirectToScreen = this.redirectToScreen;
        int hashCode2 = (hashCode + (redirectToScreen == null ? 0 : redirectToScreen.hashCode())) * 31;
        NavigationWrapper redirectTo = this.redirectTo;
        return ((hashCode2 + (redirectTo != null ? redirectTo.hashCode() : 0)) * 31) + this.navigationCause.hashCode();
    }

    public String toString() {
        return "PinScreen(pinName=" + this.pinName + ", redirectToScreen=" + this.redirectToScreen + ", redirectTo=" + this.redirectTo + ", navigationCause=" + this.navigationCause + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinScreen)) {
            return false;
        }
        PinScreen pinScreen = (PinScreen) obj;
        // navigationCause is compared by reference with != rather than by equals, so two equal
        // screens need the very same cause instance.
        if (!Intrinsics.areEqual(this.pinName, pinScreen.pinName) || !Intrinsics.areEqual(this.redirectToScreen, pinScreen.redirectToScreen) || !Intrinsics.areEqual(this.redirectTo, pinScreen.redirectTo) || this.navigationCause != pinScreen.navigationCause) {
            return false;
        }
        return true;
    }

    /**
     * Bit 2 of mask nulls the screen redirect and bit 4 nulls the wrapper; pinName and navigationCause
     * always pass through.
     */
    public PinScreen(String pinName, Screen redirectToScreen, NavigationWrapper redirectTo, NavigationCause navigationCause, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(pinName, (mask & 2) != 0 ? null : redirectToScreen, (mask & 4) != 0 ? null : redirectTo, navigationCause);
    }
}
