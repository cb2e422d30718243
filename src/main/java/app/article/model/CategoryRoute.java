/*
 * Navigation key that wraps another Screen, which may be null, so that screen can be routed as one
 * key.
 */
package app.article.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class CategoryRoute implements Screen, Serializable {

    /**
     * No equals or hashCode override exists, so two routes wrapping the same screen compare by
     * identity.
     */
    private final Screen screen;

    public CategoryRoute() {
        this(null, 1, null);
    }

    public CategoryRoute(Screen screen) {
        this.screen = screen;
    }

    public final Screen getScreen() {
        return this.screen;
    }

    /**
     * Bit 1 of mask forces the screen to null; the no-argument constructor passes 1.
     */
    public CategoryRoute(Screen screen, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : screen);
    }
}
