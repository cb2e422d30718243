/*
 * The closed set of interactor results for the main screen. The private constructor can be called
 * only from the nested classes, so MainViewModel.handleAction can branch over these two cases with
 * instanceof. UserLoaded carries the requests user, whose cashier flag decides the requests tab.
 * ItemSelected carries the tab to mark as selected.
 */
package home;

import app.action.MviAction;
import app.navigation.BottomNavigationItem;
import app.requests.RequestUser;
import kotlin.jvm.internal.Intrinsics;

/**
 * What the main screen's interactor reports.
 */
public abstract class MainAction implements MviAction {
    private MainAction() {
    }

    /** The signed-in user of the requests service. */
    public static final class UserLoaded extends MainAction {
        private final RequestUser user;

        public UserLoaded(RequestUser user) {
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        public final RequestUser getUser() {
            return user;
        }
    }

    /** The tab that is now shown. */
    public static final class ItemSelected extends MainAction {
        private final BottomNavigationItem item;

        public ItemSelected(BottomNavigationItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final BottomNavigationItem getItem() {
            return item;
        }
    }
}
