/*
 * Wraps one push token in a final field. The constructor throws if the token is null.
 */
package ru.s7.btoaintouch.data.network.model.requests;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationsRequest {
    private final String pushToken;

    public PushNotificationsRequest(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        this.pushToken = pushToken;
    }
}
