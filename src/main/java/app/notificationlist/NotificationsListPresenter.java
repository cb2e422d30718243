/*
 * Sits between NotificationsView (the interactor) and the fragment. Actions from the interactor's
 * stream are written into NotificationsState fields, and events from the fragment become
 * interactor calls. The ArticleMapper turns notifications into NotificationDataVM items before
 * they reach the state. The interactor is added as a lifecycle observer when the view asks, and is
 * released when the presenter is cleared.
 */
package app.notificationlist;

import androidx.lifecycle.Lifecycle;

import app.mvi.MviPresenter;
import app.scope2.Scope;

import article.mapping.ArticleMapper;

import app.article3.NotificationDataVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import notifications.Notification;

import screens.NotificationsComponent;
import screens.NotificationsView;

/**
 * Turns interactor actions into the notifications screen state and screen events into interactor
 * calls.
 */
public final class NotificationsListPresenter extends MviPresenter<NotificationsState, NotificationsEvent, NotificationsAction> implements NotificationsComponent {
    private final NotificationsView interactor;
    private final ArticleMapper articleMapper;
    private final Scope scope;
    private final NotificationsState state;

    public NotificationsListPresenter(NotificationsView interactor, ArticleMapper articleMapper) {
        super();
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(articleMapper, "articleMapper");
        this.interactor = interactor;
        this.articleMapper = articleMapper;
        // The fragment creates "NOTIFICATIONS_LIST_SCOPE" before asking for this presenter.
        this.scope = getKoin().getScope("NOTIFICATIONS_LIST_SCOPE");
        this.state = new NotificationsState();
        // Subscribing last matters: handleAction reads getState(), so state must already be
        // assigned when the first action arrives.
        subscribeToActions(interactor.getActions());
    }

    @Override
    public NotificationsState getState() {
        return this.state;
    }

    @Override
    protected Scope getScope() {
        return this.scope;
    }

    /**
     * LoadingAction starts a load or a clear and ErrorAction ends one that failed.
     */
    @Override
    protected void handleAction(NotificationsAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof NotificationsAction.LoadingAction) {
            getState().getLoading().setValue(Boolean.TRUE);
        } else if (action instanceof NotificationsAction.ErrorAction) {
            // A failure only stops the spinner; the list and the empty panel keep what they showed
            // before.
            getState().getLoading().setValue(Boolean.FALSE);
        } else if (action instanceof NotificationsAction.EmptyAction) {
            // On an empty result the panel shows the action's icon and texts, and the list is set
            // to an empty list so no old rows remain behind it.
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getEmptyViewVisible().setValue(Boolean.TRUE);
            getState().getEmptyViewData().setValue(((NotificationsAction.EmptyAction) action).getEmptyViewData());
            getState().getNotifications().setValue(CollectionsKt.emptyList());
        } else if (action instanceof NotificationsAction.NotificationsListAction) {
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getEmptyViewVisible().setValue(Boolean.FALSE);
            List<Notification> notifications = ((NotificationsAction.NotificationsListAction) action).getNotifications();
            List<NotificationDataVM> items = new ArrayList<>(notifications.size());
            // Builds one view item per notification, in the same order. For example, three
            // notifications give a three-item list, which the fragment shows after hiding the
            // empty panel.
            for (Notification notification : notifications) {
                items.add(this.articleMapper.mapNotification(notification));
            }
            getState().getNotifications().setValue(items);
        } else if (action instanceof NotificationsAction.MainNavigateAction) {
            // Forwarded to mainNavigation, which the fragment collects and turns into an article
            // tab or a requests tab.
            getState().getMainNavigation().tryEmit(((NotificationsAction.MainNavigateAction) action).getTarget());
        }
    }

    /**
     * ClearEvent clears the list, TextChangedEvent searches it and ItemClickedEvent opens an item.
     */
    @Override
    protected void handleEvent(NotificationsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof NotificationsEvent.ClearEvent) {
            this.interactor.deleteNotifications();
        } else if (event instanceof NotificationsEvent.TextChangedEvent) {
            this.interactor.loadNotifications(((NotificationsEvent.TextChangedEvent) event).getText());
        } else if (event instanceof NotificationsEvent.ItemClickedEvent) {
            this.interactor.openNotification(((NotificationsEvent.ItemClickedEvent) event).getId());
        }
    }

    @Override
    protected void onCleared() {
        // The interactor is released before the base class runs its own clearing.
        this.interactor.release();
        super.onCleared();
    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The interactor reloads the list on every ON_START.
        lifecycle.addObserver(this.interactor);
    }
}
