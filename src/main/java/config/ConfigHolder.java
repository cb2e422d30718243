/*
 * The sign-in settings are read from string resources, and the code verifier is drawn once, in the
 * constructor. Each instance therefore keeps one verifier, and codeChallenge always derives from
 * that same verifier. A new verifier and challenge pair needs a new instance.
 */
package config;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import ru.s7.btoaintouch.R;

/**
 * Sign-in settings (SSO base URL and client id) and the PKCE pair for one sign-in: a random code
 * verifier and its S256 code challenge.
 */
public final class ConfigHolder {
    /**
     * URL-safe alphabet with no '=' padding and no line breaks, so each value is a single
     * base64url string.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private final String codeVerifier;
    private final String baseUrl;
    private final String clientId;

    public ConfigHolder(Context context) {
        baseUrl = context.getString(R.string.sso_base_url);
        clientId = context.getString(R.string.sso_client_id);
        // 32 random bytes, which is 256 bits at 6 bits per character, encode to 43 unpadded
        // characters.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        codeVerifier = Base64.encodeToString(bytes, FLAGS);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String codeVerifier() {
        return codeVerifier;
    }

    /**
     * BASE64URL(SHA-256(verifier)) without padding.
     */
    public String codeChallenge() {
        try {
            // The verifier contains only base64url characters, so encoding it as US-ASCII loses
            // nothing. The 32-byte digest likewise encodes to 43 characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, FLAGS);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
