package contract;

import app.pin2.PinAction;
import view.MviView;

/**
 * One PIN flow (unlock, set up or change) behind the PIN screen; it reports through its actions.
 */
public interface PinContract extends MviView<PinAction> {
    /**
     * One digit of the PIN being entered; results come back as PinAction.
     */
    void appendDigit(int digit);

    void resetPin();

    void onForgotPin();

    void onStart();

    void clear();

    void onSignOut();
}
