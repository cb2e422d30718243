/*
 * Fixes the settings store's state, event and action types.
 */
package screens;

import security.setup.SettingsAction;
import security.setup.SettingsEvent;
import security.setup.SettingsState;
import app.mvi.MviStore;

public interface SettingsComponent extends MviStore<SettingsState, SettingsEvent, SettingsAction> {
}
