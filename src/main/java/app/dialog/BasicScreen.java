package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class BasicScreen implements Screen, Serializable {
    /**
     * Only instance. The private constructor blocks creating further ones outside this class.
     */
    public static final BasicScreen INSTANCE = new BasicScreen();

    private BasicScreen() {
    }
}
