package app.article.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import navigation.NavigationEvent;

/**
 * Wraps an optional nested screen; a null screen means no inner destination was given.
 */
public final class CategoryRoute implements NavigationEvent, Serializable {

    private final NavigationEvent screen;

    public CategoryRoute() {
        this(null, 1, null);
    }

    public CategoryRoute(NavigationEvent navigationEvent) {
        this.screen = navigationEvent;
    }

    public final NavigationEvent getScreen() {
        return this.screen;
    }

    /**
     * Bit 1 of i forces the screen to null; the no-argument constructor passes 1.
     */
    public CategoryRoute(NavigationEvent navigationEvent, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : navigationEvent);
    }
}
