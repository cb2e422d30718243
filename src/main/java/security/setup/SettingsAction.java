/*
 * Defines the state-update messages that SettingsViewModel.handleAction receives after subscribing
 * to the interactor's action stream; each subtype names one change to SettingsState. LoadingAction
 * is a single shared instance, while the other five are immutable value holders whose equals,
 * hashCode and toString use every field, so two actions built from the same values are
 * interchangeable. The types keep no shared state and need no call order; the view model alone
 * decides which LiveData fields each action writes.
 */
package security.setup;

import app.action.MviAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsAction implements MviAction {
    /**
     * Nested subclasses reach this private constructor directly, as every subtype except
     * RefreshedPinAction does through super().
     */
    private SettingsAction() {
    }

    /**
     * The marker argument is never read and only selects this overload, so passing null, as
     * RefreshedPinAction does, ends in the same private constructor.
     */
    public SettingsAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LoadingAction extends SettingsAction {
        /**
         * The only instance, since the constructor is private; handleAction tests it with
         * instanceof, so no equals override is needed.
         */
        public static final LoadingAction INSTANCE = new LoadingAction();

        private LoadingAction() {
        }
    }

    /**
     * handleAction clears the loading flag and copies this value into SettingsState.login, which
     * makes the fragment build the signed-in view for true and the signed-out view for false.
     */
    public static final class LoginStateAction extends SettingsAction {
        private final boolean login;

        public LoginStateAction(boolean login) {
            this.login = login;
        }

        public final boolean getLogin() {
            return this.login;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoginStateAction)) return false;
            LoginStateAction that = (LoginStateAction) other;
            return this.login == that.login;
        }

        public int hashCode() {
            // Maps true to 1 and false to 0, so two actions that are equal on their single field
            // always share a hash.
            return this.login ? 1 : 0;
        }

        public String toString() {
            return "LoginStateAction(login=" + this.login + ")";
        }
    }

    /**
     * handleAction writes all four values in one step and also reuses pinChecked for
     * changePinVisible, so the change-pin entry is shown exactly when the pin is on.
     */
    public static final class SetupAction extends SettingsAction {
        private final String username;
        private final boolean fingerprintVisible;
        private final boolean fingerprintChecked;
        private final boolean pinChecked;

        public SetupAction(String username, boolean fingerprintVisible, boolean fingerprintChecked, boolean pinChecked) {
            super();
            // A null username is rejected here with an exception naming the parameter, which lets
            // getUsername and hashCode use it without null checks.
            Intrinsics.checkNotNullParameter(username, "username");
            this.username = username;
            this.fingerprintVisible = fingerprintVisible;
            this.fingerprintChecked = fingerprintChecked;
            this.pinChecked = pinChecked;
        }

        public final boolean getFingerprintChecked() {
            return this.fingerprintChecked;
        }

        public final boolean getFingerprintVisible() {
            return this.fingerprintVisible;
        }

        public final boolean getPinChecked() {
            return this.pinChecked;
        }

        public final String getUsername() {
            return this.username;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetupAction)) return false;
            SetupAction that = (SetupAction) other;
            if (!Intrinsics.areEqual(this.username, that.username)) return false;
            if (this.fingerprintVisible != that.fingerprintVisible) return false;
            if (this.fingerprintChecked != that.fingerprintChecked) return false;
            return this.pinChecked == that.pinChecked;
        }

        public int hashCode() {
            // Fields are combined in declaration order with multiplier 31 and booleans as 1 or 0;
            // for a username hash h with fingerprintVisible true, fingerprintChecked false and
            // pinChecked true this gives ((h*31+1)*31+0)*31+1 = h*29791+962, wrapping on int
            // overflow.
            int result = this.username.hashCode() * 31;
            result = (result + (this.fingerprintVisible ? 1 : 0)) * 31;
            result = (result + (this.fingerprintChecked ? 1 : 0)) * 31;
            return result + (this.pinChecked ? 1 : 0);
        }

        public String toString() {
            return "SetupAction(username=" + this.username + ", fingerprintVisible=" + this.fingerprintVisible + ", fingerprintChecked=" + this.fingerprintChecked + ", pinChecked=" + this.pinChecked + ")";
        }
    }

    /**
     * handleAction copies this flag only into SettingsState.fingerprintChecked and leaves the
     * switch's visibility alone.
     */
    public static final class FingerprintChangedAction extends SettingsAction {
        private final boolean fingerprintChecked;

        public FingerprintChangedAction(boolean fingerprintChecked) {
            this.fingerprintChecked = fingerprintChecked;
        }

        public final boolean getFingerprintChecked() {
            return this.fingerprintChecked;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FingerprintChangedAction)) return false;
            FingerprintChangedAction that = (FingerprintChangedAction) other;
            return this.fingerprintChecked == that.fingerprintChecked;
        }

        public int hashCode() {
            return this.fingerprintChecked ? 1 : 0;
        }

        public String toString() {
            return "FingerprintChangedAction(fingerprintChecked=" + this.fingerprintChecked + ")";
        }
    }

    /**
     * Carries whether the pin is on after a refresh.
     */
    public static final class RefreshedPinAction extends SettingsAction {
        private final boolean pinChecked;

        public final boolean getPinChecked() {
            return this.pinChecked;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RefreshedPinAction)) return false;
            RefreshedPinAction that = (RefreshedPinAction) other;
            return this.pinChecked == that.pinChecked;
        }

        public int hashCode() {
            return this.pinChecked ? 1 : 0;
        }

        public String toString() {
            return "RefreshedPinAction(pinChecked=" + this.pinChecked + ")";
        }

        /**
         * handleAction sets pinChecked, changePinVisible and fingerprintVisible from this one
         * flag, so a refreshed value of false hides both the change-pin entry and the fingerprint
         * switch.
         */
        public RefreshedPinAction(boolean pinChecked) {
            // Goes through the marker constructor with null, which has the same effect as the
            // implicit super() of the other subtypes.
            super(null);
            this.pinChecked = pinChecked;
        }
    }

    /**
     * handleAction writes this flag into fingerprintVisible, pinChecked and changePinVisible in
     * that order, the same three fields RefreshedPinAction sets.
     */
    public static final class PinChangedAction extends SettingsAction {
        private final boolean pinChecked;

        public PinChangedAction(boolean pinChecked) {
            this.pinChecked = pinChecked;
        }

        public final boolean getPinChecked() {
            return this.pinChecked;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PinChangedAction)) return false;
            PinChangedAction that = (PinChangedAction) other;
            return this.pinChecked == that.pinChecked;
        }

        public int hashCode() {
            return this.pinChecked ? 1 : 0;
        }

        public String toString() {
            return "PinChangedAction(pinChecked=" + this.pinChecked + ")";
        }
    }
}
