package screens;

import home.MainEvents;
import main.MainAction;
import main.MainState;
import app.mvi.MviStore;

/**
 * View model that takes navigation events and holds navigation state.
 */
public interface MainComponent extends MviStore<MainState, MainAction, MainEvents> {
}
