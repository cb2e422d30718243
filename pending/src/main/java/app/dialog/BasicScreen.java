package app.dialog;

import navigation.NavigationEvent;

import java.io.Serializable;

public final class BasicScreen implements NavigationEvent, Serializable {
    /**
     * Only instance. The private constructor blocks creating further ones outside this class.
     */
    public static final BasicScreen INSTANCE = new BasicScreen();

    private BasicScreen() {
    }
}
