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
     * The manager is resolved on first use, not when the service is created.
     */
    private final Lazy managerLazy = LazyKt.lazy(new ServiceInitializer(this, "", null, ArgumentsKt.factory()));

    private final PushHandler getManager() {
        return (PushHandler) this.managerLazy.getValue();
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Every incoming message goes to the manager.
        getManager().handleMessage(remoteMessage);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        // The base handler runs before the token is passed to the manager.
        super.onNewToken(pushToken);
        getManager().handleToken(pushToken);
    }
}
