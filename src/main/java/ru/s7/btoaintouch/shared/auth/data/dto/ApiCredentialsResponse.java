/*
 * Immutable pair of access and refresh tokens, each set once by the constructor; neither is
 * checked, so either getter may return null.
 */
package ru.s7.btoaintouch.shared.auth.data.dto;

/**
 * Body of the token and refresh calls.
 */
public final class ApiCredentialsResponse {
    private final String accessToken;
    private final String refreshToken;

    public ApiCredentialsResponse(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }
}
