package app.mvi;

import androidx.lifecycle.l_2;

import app.action.MviAction;
import app.event.MviEvent;
import app.state.MviState;

import t8.b_2;

/**
 * No member here uses Action; it only fixes the action type for implementations.
 */
public interface MviStore<State extends MviState, Event extends MviEvent, Action extends MviAction> {
    b_2<Event> getEvents();

    void observeLifecycle(l_2 lifecycle);

    State getState();
}
