/*
 * Presenter that answers the request-list contract by navigating forward. Each callback builds a
 * CategoryRoute and hands it to the navigator, which is the only state and is set once in the
 * constructor. The three callbacks differ only in what the route wraps.
 */
package app.push;

import app.action.MviAction;
import app.article.model.CategoryRoute;
import app.model.marker.StringHolder;
import contract.RequestListContract;
import kotlin.jvm.internal.Intrinsics;
import notifications.BasicNotification;
import notifications.Notification;
import notifications.NotificationWithDetails;
import presenter.BasePresenter;
import requests.list.presentation.RequestsListScreen;
import me.aartikov.alligator.Navigator;

public final class NotificationRouter extends BasePresenter<MviAction> implements RequestListContract {
    private final Navigator navigator;

    public NotificationRouter(Navigator navigator) {
        super();
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override // contract.RequestListContract
    public void showRequestItem(BasicNotification notificationArticleData) {
        String id;
        Intrinsics.checkNotNullParameter(notificationArticleData, "notificationArticleData");
        // The route id comes from the notification's expiration value, not from an article field.
        Long articleId = notificationArticleData.getExpiration();
        // A null expiration gives a null id, so the StringHolder wraps null; an expiration of 42
        // gives "42".
        if (articleId == null || (id = articleId.toString()) == null) {
            id = null;
        }
        this.navigator.goForward(new CategoryRoute(new StringHolder(id)));
    }

    @Override // contract.RequestListContract
    public void showRequestDetails(NotificationWithDetails notificationRequestData) {
        Intrinsics.checkNotNullParameter(notificationRequestData, "notificationRequestData");
        // The details route carries a RequestsListScreen built from the notification's action URL.
        this.navigator.goForward(new CategoryRoute(
                new RequestsListScreen(notificationRequestData.getActionUrl())));
    }

    @Override // contract.RequestListContract
    public void showState(Notification notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        // The notification's content is not used here; every call builds the same route.
        this.navigator.goForward(new CategoryRoute(null, 1, null));
    }
}
