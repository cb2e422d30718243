/*
 * Holds the same token, user name and expiry as LoginResponse, but here every field may be null
 * and a no-argument constructor exists. The mask constructor routes defaults through the
 * three-argument one.
 */
package ru.s7.btoaintouch.data.network.model.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginResponseEntity {
    private final Long expiresOn;
    private final String token;
    private final String userName;

    public LoginResponseEntity() {
        // Mask 7 nulls token, user name and expiry together.
        this(null, null, null, 7, null);
    }

    public LoginResponseEntity(String token, String userName, Long expiresOn) {
        this.token = token;
        this.userName = userName;
        this.expiresOn = expiresOn;
    }

    /**
     * Bit 1 nulls token, bit 2 userName and bit 4 expiresOn. For example, mask 4 keeps the token
     * and user name and leaves the expiry null.
     */
    public LoginResponseEntity(String token, String userName, Long expiresOn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : token, (mask & 2) != 0 ? null : userName, (mask & 4) != 0 ? null : expiresOn);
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
