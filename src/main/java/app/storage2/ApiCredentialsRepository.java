/*
 * A suspend-style contract, with a Continuation last and Object returned, for getting Credentials
 * from a refresh token or from an authorization code.
 */
package app.storage2;

import credentials.Credentials;

import kotlin.coroutines.Continuation;

public interface ApiCredentialsRepository {
    public abstract Object refreshCredentials(String refreshToken, Continuation<? super Credentials> continuation);

    public abstract Object loadCredentials(
            String code,
            String redirectUri,
            String codeVerifier,
            Continuation<? super Credentials> continuation
    );
}
