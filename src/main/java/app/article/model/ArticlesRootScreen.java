/*
 * Stateless navigation key for the articles root, used through the single INSTANCE that the
 * private constructor allows.
 */
package app.article.model;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class ArticlesRootScreen implements Screen, Serializable {

    public static final ArticlesRootScreen INSTANCE = new ArticlesRootScreen();

    private ArticlesRootScreen() {
    }
}
