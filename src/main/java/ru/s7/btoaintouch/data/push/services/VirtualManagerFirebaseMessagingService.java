package ru.s7.btoaintouch.data.push.services;

import app.arguments.ArgumentsKt;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.push.PushHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VirtualManagerFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The push handler is resolved on first use, not when the service is created.
     */
    private final Lazy pushHandlerLazy = LazyKt.lazy(new PushHandlerProvider(this, "", null, ArgumentsKt.factory()));

    private final PushHandler getPushHandler() {
        return (PushHandler) this.pushHandlerLazy.getValue();
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Every incoming message goes to the push handler.
        getPushHandler().handleMessage(remoteMessage);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        // The base handler runs before the token is passed to the push handler.
        super.onNewToken(pushToken);
        getPushHandler().handleToken(pushToken);
    }
}
