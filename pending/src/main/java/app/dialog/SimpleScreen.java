package app.dialog;

import navigation.NavigationEvent;

import java.io.Serializable;

public final class SimpleScreen implements NavigationEvent, Serializable {
    /**
     * Sole instance. The private constructor keeps other instances from being created elsewhere.
     */
    public static final SimpleScreen INSTANCE = new SimpleScreen();

    private SimpleScreen() {
    }
}
