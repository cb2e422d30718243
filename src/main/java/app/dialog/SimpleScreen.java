/*
 * A stateless navigation screen with one shared INSTANCE and a private constructor.
 */
package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class SimpleScreen implements Screen, Serializable {
    public static final SimpleScreen INSTANCE = new SimpleScreen();

    private SimpleScreen() {
    }
}
