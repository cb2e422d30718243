/*
 * A stateless navigation screen exposed only as the single INSTANCE, because its constructor is
 * private.
 */
package app.dialog;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class FingerprintEnrollScreen implements Screen, Serializable {
    public static final FingerprintEnrollScreen INSTANCE = new FingerprintEnrollScreen();

    private FingerprintEnrollScreen() {
    }
}
