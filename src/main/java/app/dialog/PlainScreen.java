package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class PlainScreen implements Screen, Serializable {
    /**
     * Sole instance. The private constructor stops any other from being created outside this
     * class.
     */
    public static final PlainScreen INSTANCE = new PlainScreen();

    private PlainScreen() {
    }
}
