/*
 * A stateless navigation screen reachable only through its single INSTANCE, since the constructor
 * is private.
 */
package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class NetworkErrorScreen implements Screen, Serializable {
    public static final NetworkErrorScreen INSTANCE = new NetworkErrorScreen();

    private NetworkErrorScreen() {
    }
}
