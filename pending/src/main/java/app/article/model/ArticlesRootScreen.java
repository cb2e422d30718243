package app.article.model;

import java.io.Serializable;

import navigation.NavigationEvent;

/**
 * Stateless screen, so a single shared instance is used.
 */
public final class ArticlesRootScreen implements NavigationEvent, Serializable {

    public static final ArticlesRootScreen INSTANCE = new ArticlesRootScreen();

    private ArticlesRootScreen() {
    }
}
