package app.dialog;

import navigation.NavigationEvent;

import java.io.Serializable;

public final class PinRoute implements NavigationEvent, Serializable {
    /**
     * Sole instance. The private constructor stops other instances from being made outside this
     * class.
     */
    public static final PinRoute INSTANCE = new PinRoute();

    private PinRoute() {
    }
}
