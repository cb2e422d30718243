/*
 * Fixes the main screen store's state, event and action types.
 */
package screens;

import home.MainAction;
import main.MainEvent;
import main.MainState;
import app.mvi.MviStore;

public interface MainComponent extends MviStore<MainState, MainEvent, MainAction> {
}
