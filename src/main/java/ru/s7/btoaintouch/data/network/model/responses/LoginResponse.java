/*
 * Holds a login result: a token and a user name, which the constructor requires to be non-null,
 * plus an expiry value that may be null.
 */
package ru.s7.btoaintouch.data.network.model.responses;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse {
    private final Long expiresOn;
    private final String token;
    private final String userName;

    public LoginResponse(String token, String userName, Long expiresOn) {
        // Both checks run before any assignment, so a null token or user name throws and no object
        // is created.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.token = token;
        this.userName = userName;
        this.expiresOn = expiresOn;
    }

    public final Long getExpiresOn() {
        return this.expiresOn;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUserName() {
        return this.userName;
    }
}
