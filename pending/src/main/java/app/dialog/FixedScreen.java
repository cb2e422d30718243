package app.dialog;

import navigation.NavigationEvent;

import java.io.Serializable;

public final class FixedScreen implements NavigationEvent, Serializable {
    /**
     * Sole instance. The private constructor keeps others from being created outside.
     */
    public static final FixedScreen INSTANCE = new FixedScreen();

    private FixedScreen() {
    }
}
