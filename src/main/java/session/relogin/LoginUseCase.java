/*
 * Exchanges an authorization code, redirect URI and code verifier for Credentials by passing them
 * to the repository. The Continuation parameter makes login a suspending call, and it returns
 * whatever the repository call returns.
 */
package session.relogin;

import kotlin.coroutines.Continuation;

import app.storage2.ApiCredentialsRepository;

import credentials.Credentials;

public final class LoginUseCase {
    private final ApiCredentialsRepository repository;

    public LoginUseCase(ApiCredentialsRepository repository) {
        this.repository = repository;
    }

    public final Object login(String code, String redirectUri, String codeVerifier, Continuation<? super Credentials> continuation) {
        return this.repository.loadCredentials(code, redirectUri, codeVerifier, continuation);
    }
}
