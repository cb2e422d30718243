/*
 * Defines the user events sent to the fingerprint view model, each a stateless singleton. In
 * FingerprintViewModel.handleEvent, ContinueEvent and RetryEvent both call the contract's
 * onToggle, while CancelEvent calls onCancel.
 */
package app.fingerprint;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.event.MviEvent;

/**
 * Fingerprint events
 */
public abstract class FingerprintEvent implements MviEvent {
    private FingerprintEvent() {
    }

    /**
     * The marker argument is ignored; each nested event passes null to reach the private
     * constructor.
     */
    public FingerprintEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Continue fingerprint
     */
    public static final class ContinueEvent extends FingerprintEvent {
        public static final ContinueEvent INSTANCE = new ContinueEvent();
        private ContinueEvent() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Cancel fingerprint dialog
     */
    public static final class CancelEvent extends FingerprintEvent {
        public static final CancelEvent INSTANCE = new CancelEvent();

        private CancelEvent() {
            super((DefaultConstructorMarker) null);

        }
    }

    /**
     * Retry fingerprint authorization
     */
    public  static final class RetryEvent extends FingerprintEvent {
        public static final RetryEvent INSTANCE = new RetryEvent();
        private RetryEvent() {
            super((DefaultConstructorMarker) null);

        }

    }

}
