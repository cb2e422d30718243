/*
 * Turns incoming Firebase push messages into Notification objects. A type id is resolved from the
 * message data, and article or request payloads are parsed with Gson. Parsed data is validated,
 * converted, passed to the renderer and saved through the repository. Only after the save emits a
 * result is the notification pushed into a PublishSubject, which subscribe exposes. Subscribers
 * therefore see only saved notifications, and only those saved after they subscribe. Token
 * registration uses the same repository and schedulers, and its outcome is ignored.
 */
package app.push;

import app.articles.PushNotificationsRepository;
import app.notification2.NotificationHandler;
import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;
import app.validation.ContentValidator;
import selvolix.ArticleConverter;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import notifications.Notification;
import ru.s7.btoaintouch.data.push.model.PushNotificationArticleData;
import ru.s7.btoaintouch.data.push.model.PushNotificationData;
import ru.s7.btoaintouch.data.push.model.PushNotificationEventType;
import ru.s7.btoaintouch.data.push.model.PushNotificationRequestData;
import ru.s7.btoaintouch.data.push.model.PushNotificationType;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class PushNotificationHandler implements PushHandler {

        public static final Companion companion = new Companion(null);
        private final PushNotificationsRepository notificationsRepository;
        private final ContentValidator entityValidator;
        private final ArticleConverter apiMapper;
        private final NotificationHandler notificationsRenderer;
        private final Gson gson;
        private final RxSchedulers rxSchedulers;
        /**
         * Hot stream fed only by onNotificationSent; a consumer subscribing late misses every
         * earlier notification.
         */
        private final PublishSubject<Notification> subject;

        public static final class Companion {
                private Companion() {
                }

                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                        this();
                }
        }

        public PushNotificationHandler(PushNotificationsRepository notificationsRepository, ContentValidator entityValidator, ArticleConverter apiMapper, NotificationHandler notificationsRenderer, Gson gson, RxSchedulers rxSchedulers) {
                Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
                Intrinsics.checkNotNullParameter(entityValidator, "entityValidator");
                Intrinsics.checkNotNullParameter(apiMapper, "apiMapper");
                Intrinsics.checkNotNullParameter(notificationsRenderer, "notificationsRenderer");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
                this.notificationsRepository = notificationsRepository;
                this.entityValidator = entityValidator;
                this.apiMapper = apiMapper;
                this.notificationsRenderer = notificationsRenderer;
                this.gson = gson;
                this.rxSchedulers = rxSchedulers;
                PublishSubject<Notification> created = PublishSubject.create();
                Intrinsics.checkNotNullExpressionValue(created, "create()");
                this.subject = created;
        }

        /**
         * Picks the converter by runtime subtype, testing request data first. handleMessage only
         * ever passes article or request data, so the generic branch is not reached from there.
         */
        private final Notification mapToNotificationData(PushNotificationData pushNotificationData) {
                if (pushNotificationData instanceof PushNotificationRequestData) {
                        return this.apiMapper.convertPushRequest((PushNotificationRequestData) pushNotificationData);
                } else if (pushNotificationData instanceof PushNotificationArticleData) {
                        return this.apiMapper.convertPushArticle((PushNotificationArticleData) pushNotificationData);
                } else {
                        return this.apiMapper.convertPushNotification(pushNotificationData);
                }
        }

        /**
         * Resolution order: an eventType equal to the request-status event name wins and yields
         * the REQUEST id. Otherwise a "type" entry is parsed as an integer, and only when it is
         * absent is the ALL id used. For example, data {"type": "3"} returns 3.
         */
        private final int resolveNotificationType(RemoteMessage remoteMessage) {
                PushNotificationType pushNotificationType;
                if (Intrinsics.areEqual(remoteMessage.getData().get("eventType"), PushNotificationEventType.S7HelpCenterRequestStatusChangedPushEvent.name())) {
                        pushNotificationType = PushNotificationType.REQUEST;
                } else {
                        String typeValue = remoteMessage.getData().get("type");
                        if (typeValue != null) {
                                // A non-numeric type makes Integer.parseInt throw
                                // NumberFormatException, which escapes handleMessage.
                                return Integer.parseInt(typeValue);
                        }
                        pushNotificationType = PushNotificationType.ALL;
                }
                return pushNotificationType.getId();
        }

        /**
         * The saved result Boolean is ignored; any successful emission from the save publishes the
         * notification.
         */
        private static final void onNotificationSent(PushNotificationHandler handler, Notification notificationData, Boolean result) {
                handler.subject.onNext(notificationData);
        }

        /**
         * A failed save is swallowed, so that notification never reaches subscribers.
         */
        private static final void onNotificationSendError(Throwable error) {
        }

        private static final void onTokenRegistered(Boolean result) {
        }

        private static final void onTokenRegistrationError(Throwable error) {
        }

        @Override
        public void handleToken(String pushToken) {
                Intrinsics.checkNotNullParameter(pushToken, "pushToken");
                // Registration runs on the schedulers applied by Dispatcher; both success and
                // error end in empty callbacks.
                Dispatcher.applySchedulers(this.notificationsRepository.registerPushToken(pushToken), this.rxSchedulers)
                                .subscribe(result -> onTokenRegistered(result), error -> onTokenRegistrationError(error));
        }

        @Override
        public Disposable subscribe(Consumer<Notification> consumer) {
                // Consumers only get notifications whose repository send succeeded; disposing the
                // result removes the consumer.
                Intrinsics.checkNotNullParameter(consumer, "consumer");
                // Consumers only get notifications whose repository send succeeded; disposing the
                // result removes the consumer.
                return this.subject.subscribe(consumer);
        }

        @Override
        public void handleMessage(RemoteMessage remoteMessage) {
                Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
                int typeId = resolveNotificationType(remoteMessage);
                // If the lookup returned null, the switch below would throw NullPointerException.
                PushNotificationType pushNotificationTypeById = PushNotificationType.Companion.getPushNotificationTypeById(typeId);
                PushNotificationData pushNotificationData = null;
                switch (pushNotificationTypeById) {
                        case ARTICLE: {
                                // Serialising the String map to JSON and back maps its entries
                                // onto the data class fields by name.
                                Object parsed = this.gson.fromJson(this.gson.toJson(remoteMessage.getData()), pushNotificationTypeById.getDataClass());
                                // The instanceof check drops a parse result of another type, and a
                                // null result from Gson also ends handling.
                                if (parsed instanceof PushNotificationArticleData) {
                                        pushNotificationData = (PushNotificationArticleData) parsed;
                                }
                                if (pushNotificationData == null) {
                                        return;
                                }
                                break;
                        }
                        case REQUEST: {
                                Object parsed = this.gson.fromJson(this.gson.toJson(remoteMessage.getData()), pushNotificationTypeById.getDataClass());
                                if (parsed instanceof PushNotificationRequestData) {
                                        pushNotificationData = (PushNotificationRequestData) parsed;
                                }
                                if (pushNotificationData == null) {
                                        return;
                                }
                                break;
                        }
                        // Any other type, ALL included, is dropped without rendering or saving.
                        default:
                                return;
                }
                // Data failing validation is dropped silently.
                if (this.entityValidator.isValidPushData(pushNotificationData)) {
                        Notification notificationData = mapToNotificationData(pushNotificationData);
                        // Rendering happens before the save and does not depend on its outcome.
                        this.notificationsRenderer.handleNotification(notificationData);
                        Dispatcher.applySchedulers(this.notificationsRepository.saveNotification(notificationData), this.rxSchedulers)
                                        .subscribe(result -> onNotificationSent(this, notificationData, result), error -> onNotificationSendError(error));
                }
        }
}
