/*
 * Defines the two singleton actions FingerprintViewModel.handleAction reacts to: ShowAction sets
 * the dialog flag to true and HideAction sets it to false.
 */
package app.fingerprint;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.action.MviAction;

/**
 * Fingerprint actions
 */
public abstract class
FingerprintAction implements MviAction {
    private FingerprintAction() {
    }

    /**
     * The marker is ignored; nested singletons pass null so they can reach the private constructor
     * through this overload.
     */
    public FingerprintAction(DefaultConstructorMarker marker) {
        this();
    }

    /** Shows the dialog */


    public static final class ShowAction extends FingerprintAction {
        public static final ShowAction INSTANCE = new ShowAction();

        private ShowAction() {

            super((DefaultConstructorMarker) null);
        }
    }

    /** Hides the dialog */
    public static final class HideAction extends FingerprintAction {
        public static final HideAction INSTANCE = new HideAction();

        private HideAction() {
            super((DefaultConstructorMarker) null);
        }
    }


}
