package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class FixedScreen implements Screen, Serializable {
    /**
     * Sole instance. The private constructor keeps others from being created outside.
     */
    public static final FixedScreen INSTANCE = new FixedScreen();

    private FixedScreen() {
    }
}
