/*
 * Events flow out to the navigator, and actions from the navigator's stream flow back into
 * MainState's LiveData. The constructor stores the navigator, resolves the scope and subscribes to
 * the actions before calling setup(screen). Because of that order, any action that setup emits
 * already has a subscriber. Until a UserLoaded arrives, requestsVisible stays at its initial
 * false, so the requests tab stays hidden.
 */
package main;

import app.mvi.MviPresenter;
import app.scope2.Scope;
import home.MainAction;
import kotlin.jvm.internal.Intrinsics;
import me.aartikov.alligator.Screen;
import screens.MainComponent;
import screens.MainScreenView;

/**
 * The main screen: opens the start screen through the interactor, selects tabs on request, and
 * shows the requests tab to cashiers.
 */
public final class MainViewModel extends MviPresenter<MainState, MainEvent, MainAction> implements MainComponent {
    private final MainState state = new MainState();
    private final MainScreenView navigator;
    private final Scope scope;

    public MainViewModel(Screen screen, MainScreenView navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
        // MainActivity creates the scope before it asks for this view model.
        this.scope = getKoin().requireScope("MAIN_SCOPE");
        // The subscription must come before setup below, or actions emitted during setup would be
        // missed.
        subscribeToActions(navigator.getActions());
        navigator.setup(screen);
    }

    @Override
    public MainState getState() {
        return state;
    }

    @Override
    protected Scope getScope() {
        return scope;
    }

    @Override
    protected void handleEvent(MainEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof MainEvent.SelectItem) {
            // Only SelectItem is handled; other events are ignored. The tab is passed on together
            // with a null second argument.
            navigator.changeScreen(((MainEvent.SelectItem) event).getItem(), null);
        }
    }

    @Override
    protected void handleAction(MainAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof MainAction.UserLoaded) {
            // A user whose isCashier is false sets the flag back to false, which hides the tab
            // even if it had been shown.
            state.getRequestsVisible().setValue(((MainAction.UserLoaded) action).getUser().isCashier());
        } else if (action instanceof MainAction.ItemSelected) {
            state.getSelectedItem().setValue(((MainAction.ItemSelected) action).getItem());
        }
    }
}
