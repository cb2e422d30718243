package app.action;

/**
 * Marker for the results an interactor sends to its view model.
 */
public interface MviAction {
}
