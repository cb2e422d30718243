package screens;

import bottomnav.NavigationAction;
import bottomnav.NavigationEvent;
import bottomnav.NavigationState;
import viewmodel.MviViewModel;

/**
 * View model that takes navigation events and holds navigation state.
 */
public interface NavViewModel extends MviViewModel<NavigationState, NavigationEvent, NavigationAction> {
}
