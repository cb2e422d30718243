/*
 * Error listener that turns each navigation failure into a RuntimeException wrapping it.
 */
package app.listener2;

import app.navigation.NavigationException;

public class ThrowingErrorListener implements ErrorListener {
    @Override
    public void onError(NavigationException error) {
        throw new RuntimeException(error);
    }
}
