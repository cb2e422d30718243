/*
 * Models each bottom-bar tab as a subclass that fixes its Screen at construction, so route()
 * returns the same object for a given item. Tabs without a target are singletons held in INSTANCE.
 * ArticlesItem and RequestsItem are built per id: they use the same screen class as their plain
 * tab but carry the id. The notifications list uses them to open one article or one request.
 */
package app.navigation;

import app.model.marker.ErrorMarker;
import app.model.marker.LoadingMarker;
import app.model.marker.NoneMarker;
import app.model.marker.StringHolder;
import me.aartikov.alligator.Screen;
import requests.list.presentation.RequestsListScreen;

/**
 * A tab of the main screen's bottom bar; route() is the screen the tab shows.
 */
public abstract class BottomNavigationItem {
    private final Screen route;

    /**
     * The constructor is package-private, so only the nested subclasses here can define tabs.
     */
    BottomNavigationItem(Screen route) {
        this.route = route;
    }

    public final Screen route() {
        return route;
    }

    public static final class Articles extends BottomNavigationItem {
        public static final Articles INSTANCE = new Articles();

        private Articles() {
            // Uses a holder with no argument, unlike ArticlesItem, which passes the article id.
            super(new StringHolder());
        }
    }

    /** The articles tab opened on an article. */
    public static final class ArticlesItem extends BottomNavigationItem {
        public ArticlesItem(String articleId) {
            super(new StringHolder(articleId));
        }
    }

    public static final class Bookmarks extends BottomNavigationItem {
        public static final Bookmarks INSTANCE = new Bookmarks();

        private Bookmarks() {
            super(ErrorMarker.INSTANCE);
        }
    }

    public static final class Requests extends BottomNavigationItem {
        public static final Requests INSTANCE = new Requests();

        private Requests() {
            // A null request id gives the list with no request selected, unlike RequestsItem.
            super(new RequestsListScreen(null));
        }
    }

    /** The requests tab opened on a request. */
    public static final class RequestsItem extends BottomNavigationItem {
        public RequestsItem(String requestId) {
            super(new RequestsListScreen(requestId));
        }
    }

    public static final class Notifications extends BottomNavigationItem {
        public static final Notifications INSTANCE = new Notifications();

        private Notifications() {
            super(LoadingMarker.INSTANCE);
        }
    }

    public static final class Settings extends BottomNavigationItem {
        public static final Settings INSTANCE = new Settings();

        private Settings() {
            super(NoneMarker.INSTANCE);
        }
    }
}
