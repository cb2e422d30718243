package app.event;

/**
 * Marker for the user input a view sends to its view model.
 */
public interface MviEvent {
}
