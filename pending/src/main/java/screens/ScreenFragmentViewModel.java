package screens;

import security.setup.SettingsAction;
import security.setup.SettingsEvent;
import security.setup.SettingsState;
import viewmodel.MviViewModel;

/**
 * View model over settings state, events and actions.
 */
public interface ScreenFragmentViewModel extends MviViewModel<SettingsState, SettingsEvent, SettingsAction> {
}
