package actions;

/**
 * A one-shot instruction a view model sends to its screen, such as a navigation event.
 */
public interface Action {
}
