package credentials;

import android.text.TextUtils;

/**
 * API credentials: the access token (sent as "Bearer") and the refresh token that renews it.
 */
public final class Credentials {
    private final String token;
    private final String refreshToken;

    /**
     * Either token may be null or empty; nothing is checked here.
     */
    public Credentials(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
    }

    public final String getToken() {
        return token;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    /**
     * True when there is neither a token to send nor one to renew it with.
     */
    public final boolean isAnonymous() {
        // null and "" count alike; one non-empty token is enough to be non-anonymous.
        return TextUtils.isEmpty(token) && TextUtils.isEmpty(refreshToken);
    }
}
