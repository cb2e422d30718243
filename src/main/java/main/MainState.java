package main;

import androidx.lifecycle.MutableLiveData;

import app.navigation.BottomNavigationItem;
import app.state.MviState;

/**
 * What the main screen shows: whether the requests tab is offered, and which tab is selected.
 */
public final class MainState implements MviState {
    /**
     * Starts false, so the requests tab stays hidden until a user is loaded.
     */
    private final MutableLiveData<Boolean> requestsVisible = new MutableLiveData<>(false);
    /**
     * Holds no value until the first ItemSelected action.
     */
    private final MutableLiveData<BottomNavigationItem> selectedItem = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getRequestsVisible() {
        return requestsVisible;
    }

    public final MutableLiveData<BottomNavigationItem> getSelectedItem() {
        return selectedItem;
    }
}
