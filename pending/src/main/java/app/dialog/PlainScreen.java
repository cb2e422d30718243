package app.dialog;

import navigation.NavigationEvent;

import java.io.Serializable;

public final class PlainScreen implements NavigationEvent, Serializable {
    /**
     * Sole instance. The private constructor stops any other from being created outside this
     * class.
     */
    public static final PlainScreen INSTANCE = new PlainScreen();

    private PlainScreen() {
    }
}
