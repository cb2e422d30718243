/*
 * Posts each incoming notification to the system tray on one shared channel, and removes the app's
 * tray notifications on clear. The notification's id string is hashed into an int that serves both
 * as the tray id and as the PendingIntent request code.
 */
package app.notification2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ui.extensions.SerializableKt;

import kotlin.jvm.internal.Intrinsics;

import notifications.Notification;

import ru.s7.btoaintouch.R;
import ru.s7.btoaintouch.presentation.push.NotificationHandlerActivity;

/**
 * Posts one system notification per received notification; tapping it opens
 * NotificationHandlerActivity with the notification serialized in EXTRA_NOTIFICATION_DATA.
 */
public final class NotificationHandlerImpl implements NotificationHandler {
    private static final String CHANNEL_ID = "NOTIFICATIONS_CHANNEL";
    private final Context context;
    private final NotificationManagerCompat manager;

    public NotificationHandlerImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.manager = NotificationManagerCompat.from(context);
    }

    @Override
    public void handleNotification(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // The channel is registered on every call. Android treats creating an existing channel as
        // an update of its settings, and this ensures the channel exists before notify on Android
        // 8 and later.
        this.manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(this.context.getString(R.string.tab_notifications)).build());
        // The same id string gives the same int, so a repeated notification replaces its earlier
        // tray entry instead of adding a new one.
        int id = notification.getId().hashCode();
        Intent intent = new Intent(this.context, NotificationHandlerActivity.class)
                .putExtra("EXTRA_NOTIFICATION_DATA", SerializableKt.serialize(notification));
        // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent with this request code
        // already exists. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        this.manager.notify(id, new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_announcement_24)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }

    @Override
    public void clear() {
        this.manager.cancelAll();
    }
}
