/*
 * Contract a view uses with an MVI store: push events through the subject, read the current state,
 * and hand over a lifecycle to observe.
 */
package app.mvi;

import androidx.lifecycle.Lifecycle;

import app.action.MviAction;
import app.event.MviEvent;
import app.state.MviState;

import io.reactivex.subjects.PublishSubject;

public interface MviStore<State extends MviState, Event extends MviEvent, Action extends MviAction> {
    PublishSubject<Event> getEvents();

    void observeLifecycle(Lifecycle lifecycle);

    State getState();
}
