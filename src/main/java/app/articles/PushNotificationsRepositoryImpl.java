/*
 * Keeps the device push token in PushTokenStorage and registers it with the API, while
 * notifications are read, saved and deleted through the local database. registerPushToken stores
 * the token and subscribes at once. resubscribeIfNeeded subscribes only when a token exists and is
 * not yet marked as sent. subscribe records the outcome in the token-sent flag, and that flag
 * decides whether a later call retries.
 */
package app.articles;

import articles.ArticleRepository;

import appsettings.PushTokenStorage;

import data.local.LocalDataRepository;

import kotlin.jvm.internal.Intrinsics;

import notifications.Notification;

import java.util.List;

import ru.s7.btoaintouch.data.network.model.requests.PushNotificationsRequest;

import io.reactivex.Single;

public final class PushNotificationsRepositoryImpl implements PushNotificationsRepository {
    private final ArticleRepository apiService;
    private final LocalDataRepository databaseService;
    private final PushTokenStorage pushSettings;

    public PushNotificationsRepositoryImpl(ArticleRepository apiService, LocalDataRepository databaseService, PushTokenStorage pushSettingsStorage) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(databaseService, "databaseService");
        Intrinsics.checkNotNullParameter(pushSettingsStorage, "pushSettingsStorage");
        this.apiService = apiService;
        this.databaseService = databaseService;
        this.pushSettings = pushSettingsStorage;
    }

    private static final Boolean onSubscribed(PushNotificationsRepositoryImpl pushNotificationsRepositoryImpl, Boolean result) {
        Intrinsics.checkNotNullParameter(pushNotificationsRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        pushNotificationsRepositoryImpl.pushSettings.setTokenSent(true);
        return Boolean.TRUE;
    }

    /**
     * Any subscribe failure becomes false here, so callers never see the error. Clearing the sent
     * flag lets resubscribeIfNeeded try again later.
     */
    private static final Boolean onSubscribeError(PushNotificationsRepositoryImpl pushNotificationsRepositoryImpl, Throwable it) {
        Intrinsics.checkNotNullParameter(pushNotificationsRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        pushNotificationsRepositoryImpl.pushSettings.setTokenSent(false);
        return Boolean.FALSE;
    }

    @Override
    public Single<List<Notification>> getNotifications(String query) {
        // A null or empty query returns every stored notification; any other text goes to the
        // database search.
        return (query == null || query.length() == 0) ? this.databaseService.getNotifications() : this.databaseService.getNotificationsBySearch(query);
    }

    @Override
    public Single<Boolean> registerPushToken(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        // The token is stored before the request because subscribe reads it back from storage, so
        // this value is the one sent.
        this.pushSettings.setToken(pushToken);
        return subscribe();
    }

    @Override
    public Single<Boolean> resubscribeIfNeeded() {
        // Returns false with no request when the token is empty or already sent. For example, a
        // stored token with the sent flag false leads to subscribe.
        return (this.pushSettings.getToken().length() <= 0 || this.pushSettings.isTokenSent()) ? Single.just(Boolean.FALSE) : subscribe();
    }

    @Override
    public Single<Boolean> saveNotification(Notification notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        return this.databaseService.saveNotification(notificationData);
    }

    @Override
    public Single<Boolean> deleteNotifications(List<? extends Notification> notifications) {
        Intrinsics.checkNotNullParameter(notifications, "notificationData");
        return this.databaseService.deleteNotifications(notifications);
    }

    public Single<Boolean> subscribe() {
        // The API's own result is ignored: any success yields true and marks the token as sent.
        Single single = this.apiService.subscribePushNotifications(new PushNotificationsRequest(this.pushSettings.getToken())).map(result -> onSubscribed(this, result)).onErrorReturn(error -> onSubscribeError(this, error));
        Intrinsics.checkNotNullExpressionValue(single, "apiService.subscribeToNo\u2026      false\n            }");
        return single;
    }
}
