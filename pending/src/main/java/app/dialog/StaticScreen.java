package app.dialog;

import navigation.NavigationEvent;

import java.io.Serializable;

public final class StaticScreen implements NavigationEvent, Serializable {
    /**
     * Only instance. The private constructor prevents creating others outside this class.
     */
    public static final StaticScreen INSTANCE = new StaticScreen();

    private StaticScreen() {
    }
}
