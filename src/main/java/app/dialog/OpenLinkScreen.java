/*
 * A stateless navigation screen whose single INSTANCE is the only one built here.
 */
package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class OpenLinkScreen implements Screen, Serializable {
    public static final OpenLinkScreen INSTANCE = new OpenLinkScreen();

    private OpenLinkScreen() {
    }
}
