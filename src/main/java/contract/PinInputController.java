package contract;

import app.mvi.MviStore;
import app.pin2.PinAction;
import app.pin2.PinEvent;
import app.pin2.PinScreenState;

/**
 * View model of the PIN screen.
 */
public interface PinInputController extends MviStore<PinScreenState, PinEvent, PinAction> {
}
