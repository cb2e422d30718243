/*
 * Drives the notifications screen. loadNotifications fetches notifications for the current query,
 * caches a non-empty result and posts loading, list, empty or error actions to the presenter's
 * actions subject through the main schedulers. A push listener registered in the constructor
 * reloads with the stored query whenever a notification arrives, and loadItems does the same on
 * ON_START. Only the latest load stays subscribed, and release disposes both the push listener and
 * that load. openNotification and deleteNotifications both work from the cached list, so they
 * reflect the last successful load.
 */
package ru.s7.btoaintouch.domain.interactors;

import ru.s7.btoaintouch.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import presenter.BasePresenter;

import app.push.PushHandler;

import app.emptyview.EmptyViewData;

import navigation.errors.ErrorHandler;

import notifications.Notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.NetworkErrorScreen;

import app.articles.PushNotificationsRepository;

import screens.MainScreenView;
import screens.NotificationsView;

import app.navigation.NotificationTarget;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import me.aartikov.alligator.Navigator;

import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;

import app.notificationlist.NotificationsAction;

public final class NotificationsListInteractor extends BasePresenter<NotificationsAction> implements NotificationsView {

    private final ErrorHandler errorHandler;
    private final Navigator navigator;
    private final MainScreenView mainInteractor;
    /**
     * Cache of the last non-empty load; emptied by an empty load result and by a successful
     * delete.
     */
    private final List<Notification> notifications;
    private final PushNotificationsRepository notificationsRepository;
    /**
     * Last non-null query, reused by push reloads and by ON_START; null until one is given.
     */
    private String query;
    private final RxSchedulers rxSchedulers;
    /**
     * Push listener subscription, created once in the constructor and disposed only by release.
     */
    private final Disposable pushSubscription;
    /**
     * Subscription of the latest load; null until the first load, then replaced by each new one.
     */
    private Disposable loadSubscription;

    /**
     * The push handler is used only to register the listener below and is not kept; release
     * removes the listener.
     */
    public NotificationsListInteractor(ErrorHandler errorHandler, PushHandler pushHandler, PushNotificationsRepository notificationsRepository, RxSchedulers rxSchedulers, Navigator navigator, MainScreenView mainInteractor) {
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(pushHandler, "pushNotificationsInteractor");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(mainInteractor, "mainInteractor");
        this.errorHandler = errorHandler;
        this.notificationsRepository = notificationsRepository;
        this.rxSchedulers = rxSchedulers;
        this.navigator = navigator;
        this.mainInteractor = mainInteractor;
        this.notifications = new ArrayList();
        this.pushSubscription = pushHandler.subscribe(notification -> onPushNotification(this, notification));
    }

    // Without a query there are no notifications at all; with one, the search found nothing.
    private final NotificationsAction.EmptyAction emptyStateFor(String query) {
        return query == null || query.length() == 0
                ? new NotificationsAction.EmptyAction(new EmptyViewData(R.drawable.ic_empty_notifications, R.string.notifications_empty_title, R.string.notifications_empty_description))
                : new NotificationsAction.EmptyAction(new EmptyViewData(R.drawable.ic_nothing_found, R.string.search_empty_title, R.string.search_empty_description));
    }

    /**
     * The error is reported and ErrorAction is returned, so the subscriber sees an action
     * instead of an error.
     */
    private static final NotificationsAction onLoadError(NotificationsListInteractor notificationsListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(notificationsListInteractor.errorHandler, error, null, 2, null);
        return NotificationsAction.ErrorAction.INSTANCE;
    }

    /**
     * Example: a load returning two notifications empties the cache, refills it with both and
     * emits NotificationsListAction; an empty load leaves the cache empty and emits the empty
     * state for the stored query.
     */
    private static final NotificationsAction onNotificationsLoaded(NotificationsListInteractor notificationsListInteractor, List list) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        notificationsListInteractor.notifications.clear();
        NotificationsAction action;
        if (list.isEmpty()) {
            action = notificationsListInteractor.emptyStateFor(notificationsListInteractor.query);
        } else {
            notificationsListInteractor.notifications.addAll(list);
            action = new NotificationsAction.NotificationsListAction(list);
        }
        return action;
    }

    private static final void postLoadAction(NotificationsListInteractor notificationsListInteractor, NotificationsAction notificationsAction) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        notificationsListInteractor.actions().onNext(notificationsAction);
    }

    /**
     * Runs after a successful delete, whatever Boolean the repository returns. The cache is
     * emptied and the plain no-notifications state is posted even when a query is stored, because
     * null is passed to emptyStateFor.
     */
    private static final NotificationsAction onNotificationsCleared(NotificationsListInteractor notificationsListInteractor, Boolean cleared) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(cleared, "it");
        notificationsListInteractor.notifications.clear();
        return notificationsListInteractor.emptyStateFor(null);
    }

    /**
     * Any push triggers a full reload with the stored query; the notification's content is not
     * used.
     */
    private static final void onPushNotification(NotificationsListInteractor notificationsListInteractor, Notification notification) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        notificationsListInteractor.loadNotifications(notificationsListInteractor.query);
    }

    @Override
    public void loadNotifications(String query) {
        // A null argument keeps the previous query, which is what loadItems and push reloads rely
        // on.
        if (query != null) {
            this.query = query;
        }
        // onNotificationsLoaded handles the list. Failures are reported and turned into
        // ErrorAction by onLoadError.
        Observable<NotificationsAction> actions = this.notificationsRepository.getNotifications(this.query).toObservable().map(list -> onNotificationsLoaded(this, list)).startWith(NotificationsAction.LoadingAction.INSTANCE).onErrorReturn(error -> onLoadError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "notificationsRepository.\u2026ErrorAction\n            }");
        // A newer load replaces the running one, so an older result cannot overwrite it.
        if (this.loadSubscription != null) {
            this.loadSubscription.dispose();
        }
        this.loadSubscription = Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postLoadAction(this, action));
    }

    /**
     * Ends both subscriptions, so later pushes no longer reload the list; a later
     * loadNotifications call still starts and stores a new load.
     */
    @Override
    public void release() {
        this.pushSubscription.dispose();
        if (this.loadSubscription != null) {
            this.loadSubscription.dispose();
        }
    }

    @Override
    public void openNetworkError() {
        this.navigator.goForward(NetworkErrorScreen.INSTANCE);
    }

    /**
     * Runs on each ON_START, so returning to the screen reloads and replaces any load still
     * running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void loadItems() {
        loadNotifications(this.query);
    }

    /**
     * Finds the first cached notification with this id. An expiration takes priority and is shown
     * as a Text target built from its string form; otherwise an action URL is opened as a Url
     * target. If neither is set, or no notification matches, nothing is posted.
     */
    @Override
    public void openNotification(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator<Notification> it = this.notifications.iterator();
        Notification notification = null;
        while (it.hasNext()) {
            Notification next = it.next();
            if (Intrinsics.areEqual(next.getId(), id)) {
                notification = next;
                break;
            }
        }
        if ((notification != null ? notification.getExpiration() : null) != null) {
            actions().onNext(new NotificationsAction.MainNavigateAction(new NotificationTarget.Text(notification.getExpiration().toString())));
            return;
        }
        if ((notification != null ? notification.getActionUrl() : null) != null) {
            actions().onNext(new NotificationsAction.MainNavigateAction(new NotificationTarget.Url(notification.getActionUrl())));
        }
    }

    /**
     * Works only from the cache, so with an empty cache the repository receives an empty list;
     * LoadingAction is posted before the result.
     */
    @Override
    public void deleteNotifications() {
        // The whole cached list is sent. onNotificationsCleared runs on success; onClearError
        // reports a failure and returns ErrorAction, leaving the cache as it was.
        Observable<NotificationsAction> actions = this.notificationsRepository.deleteNotifications(this.notifications).toObservable().map(cleared -> onNotificationsCleared(this, cleared)).startWith(NotificationsAction.LoadingAction.INSTANCE).onErrorReturn(error -> onClearError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "notificationsRepository.\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postClearAction(this, action));
    }

    private static final NotificationsAction onClearError(NotificationsListInteractor notificationsListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(notificationsListInteractor.errorHandler, error, null, 2, null);
        return NotificationsAction.ErrorAction.INSTANCE;
    }

    private static final void postClearAction(NotificationsListInteractor notificationsListInteractor, NotificationsAction notificationsAction) {
        Intrinsics.checkNotNullParameter(notificationsListInteractor, "this$0");
        notificationsListInteractor.actions().onNext(notificationsAction);
    }
}
