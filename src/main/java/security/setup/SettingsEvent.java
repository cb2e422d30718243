/*
 * Lists the user and lifecycle signals that SettingsFragment pushes into the view model's event
 * stream, which SettingsViewModel.handleEvent turns into one interactor call each. The four
 * signals without data are single shared instances; PinChangedEvent and FingerprintChangedEvent
 * carry the switch's new checked state and compare by that value. Nothing here holds shared state
 * or depends on call order.
 */
package security.setup;

import app.event.MviEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SettingsEvent implements MviEvent {
    private SettingsEvent() {
    }

    /**
     * The marker argument is ignored and only selects this overload; every nested subtype shown
     * uses the private constructor instead.
     */
    public SettingsEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ScreenResumedEvent extends SettingsEvent {
        /**
         * Sent from onResume after the fragment resets its pin flags; handleEvent answers it with
         * refreshPinState.
         */
        public static final ScreenResumedEvent INSTANCE = new ScreenResumedEvent();

        private ScreenResumedEvent() {
        }
    }

    public static final class ToolbarActionClickEvent extends SettingsEvent {
        /**
         * Sent by the toolbar action, whose text bindTexts sets to the log-out string; handleEvent
         * calls logout.
         */
        public static final ToolbarActionClickEvent INSTANCE = new ToolbarActionClickEvent();

        private ToolbarActionClickEvent() {
        }
    }

    public static final class LoginClickEvent extends SettingsEvent {
        /**
         * Sent by the login button of the signed-out view; handleEvent calls openLogin.
         */
        public static final LoginClickEvent INSTANCE = new LoginClickEvent();

        private LoginClickEvent() {
        }
    }

    public static final class ChangePinClickEvent extends SettingsEvent {
        /**
         * Sent by the change-pin entry, which is visible only while changePinVisible is true;
         * handleEvent calls openPinReset.
         */
        public static final ChangePinClickEvent INSTANCE = new ChangePinClickEvent();

        private ChangePinClickEvent() {
        }
    }

    /**
     * Sent from the pin switch's checked-change listener, so it can also follow a programmatic
     * setChecked unless suppressToggle swallows that change; handleEvent passes the flag to
     * setPinEnabled.
     */
    public static final class PinChangedEvent extends SettingsEvent {
        private final boolean pinChecked;

        public PinChangedEvent(boolean pinChecked) {
            this.pinChecked = pinChecked;
        }

        public final boolean getPinChecked() {
            return this.pinChecked;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PinChangedEvent)) return false;
            PinChangedEvent that = (PinChangedEvent) other;
            return this.pinChecked == that.pinChecked;
        }

        public int hashCode() {
            return this.pinChecked ? 1 : 0;
        }

        public String toString() {
            return "PinChangedEvent(pinChecked=" + this.pinChecked + ")";
        }
    }

    /**
     * Sent on a click of the fingerprint switch with the state read after the click; handleEvent
     * passes it to setFingerprintEnabled.
     */
    public static final class FingerprintChangedEvent extends SettingsEvent {
        private final boolean fingerprintChecked;

        public FingerprintChangedEvent(boolean fingerprintChecked) {
            this.fingerprintChecked = fingerprintChecked;
        }

        public final boolean getFingerprintChecked() {
            return this.fingerprintChecked;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FingerprintChangedEvent)) return false;
            FingerprintChangedEvent that = (FingerprintChangedEvent) other;
            return this.fingerprintChecked == that.fingerprintChecked;
        }

        public int hashCode() {
            return this.fingerprintChecked ? 1 : 0;
        }

        public String toString() {
            return "FingerprintChangedEvent(fingerprintChecked=" + this.fingerprintChecked + ")";
        }
    }
}
