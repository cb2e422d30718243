/*
 * Callback contract for receiving a navigation failure as a NavigationException.
 */
package app.listener2;

import app.navigation.NavigationException;

public interface ErrorListener {
    void onError(NavigationException error);
}
