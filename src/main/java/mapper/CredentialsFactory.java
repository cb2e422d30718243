/*
 * Builds Credentials from a token response. A sign-in response supplies both tokens, while a
 * refresh response supplies only the access token that is used.
 */
package mapper;

import credentials.Credentials;
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse;

public final class CredentialsFactory {

    private CredentialsFactory() {
    }

    /**
     * Takes both the access and the refresh token from the response.
     */
    public static Credentials fromResponse(ApiCredentialsResponse response) {
        return new Credentials(response.getAccessToken(), response.getRefreshToken());
    }

    /**
     * Keeps the refresh token that was sent.
     */
    public static Credentials fromRefreshResponse(ApiCredentialsResponse response, String refreshToken) {
        return new Credentials(response.getAccessToken(), refreshToken);
    }
}
