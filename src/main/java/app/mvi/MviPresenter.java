/*
 * Base ViewModel for MVI screens that routes two RxJava streams to overridable handlers. Events
 * arrive through the public events subject, which the constructor subscribes once. Actions flow
 * only after a subclass calls subscribeToActions with its own subject. Both subscriptions share
 * one CompositeDisposable, so onCleared cuts them off together before closing the subclass's
 * scope. Subclasses supply getScope and the state, and override handleEvent or handleAction to
 * react.
 */
package app.mvi;

import app.container.AppScope;
import app.di2.KoinComponent;
import app.scope2.Scope;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.action.MviAction;
import app.event.MviEvent;
import logging.ErrorLogger;
import app.state.MviState;

import io.reactivex.subjects.PublishSubject;

/**
 * Events and actions are observed through AndroidSchedulers.mainThread(), logged, then passed to handleEvent or handleAction.
 */
public abstract class MviPresenter<State extends MviState, Event extends MviEvent, Action extends MviAction>
        extends ViewModel
        implements MviStore<State, Event, Action>, KoinComponent {

    private final PublishSubject<Event> events;
    private final CompositeDisposable disposables;

    /**
     * Each subscribeToActions call replaces this field; the subject created in the constructor has
     * no subscriber of its own.
     */
    private PublishSubject<Action> actions;

    public MviPresenter() {
        PublishSubject<Event> eventSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(eventSubject, "create()");
        events = eventSubject;
        PublishSubject<Action> actionSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(actionSubject, "create()");
        actions = actionSubject;
        disposables = new CompositeDisposable();
        // The lambda captures this, so the subscription keeps the presenter reachable until
        // disposables is cleared.
        disposables.add(events.observeOn(AndroidSchedulers.mainThread()).subscribe((event) -> forwardEvent(MviPresenter.this, event)));
    }

    private static final void forwardEvent(MviPresenter presenter, MviEvent event) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(event, "it");
        ErrorLogger.log("Event: " + event);
        presenter.handleEvent(event);
    }

    private static final void forwardAction(MviPresenter presenter, MviAction action) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(action, "it");
        ErrorLogger.log("Action: " + action);
        presenter.handleAction(action);
    }

    @Override
    public final PublishSubject<Event> getEvents() {
        return events;
    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public AppScope getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    protected abstract Scope getScope();

    @Override
    protected void onCleared() {
        // Disposing first stops further events and actions reaching handlers while the scope is
        // torn down.
        disposables.clear();
        // getScope is called again here, so close() runs on whatever scope it returns now.
        getScope().close();
        super.onCleared();
    }

    /**
     * The default does nothing beyond the null check; subclasses override it to react to each
     * action, which arrives on the main thread.
     */
    protected void handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
    }

    /**
     * The same empty default applies to events; a subclass that does not override it gets only the
     * log line.
     */
    protected void handleEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Each call adds another subscription without removing earlier ones, so calling it twice with
     * different subjects forwards actions from both.
     */
    protected final void subscribeToActions(PublishSubject<Action> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        actions = value;
        disposables.add(value.observeOn(AndroidSchedulers.mainThread()).subscribe((action) -> forwardAction(MviPresenter.this, action)));
    }
}
