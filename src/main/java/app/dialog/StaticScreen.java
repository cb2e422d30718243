/*
 * A stateless navigation screen exposed as one INSTANCE through a private constructor.
 */
package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class StaticScreen implements Screen, Serializable {
    public static final StaticScreen INSTANCE = new StaticScreen();

    private StaticScreen() {
    }
}
