package navigation;

/**
 * A screen inside the main screen that handles the back press itself.
 */
public interface BackPressHandler {
    /**
     * Called on a back press; the screen decides what happens.
     */
    void onBackPressed();
}
