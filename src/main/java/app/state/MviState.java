package app.state;

/**
 * Marker for the state a screen's view model holds and its view draws.
 */
public interface MviState {
}
