package ru.s7.btoaintouch.data.network.model.requests;

import h9.Intrinsics;

public final class PushNotificationsRequest {
    private final String pushToken;

    /**
     * A null token fails here rather than later.
     */
    public PushNotificationsRequest(String pushToken) {
        Intrinsics.f(pushToken, "pushToken");
        this.pushToken = pushToken;
    }
}
