package session.relogin;

import kotlin.coroutines.Continuation;

import app.storage2.AuthRepository;

import credentials.Credentials;

public final class LoginUseCase {
    private final AuthRepository repository;

    public LoginUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Continuation-passing call: the credentials come back either as the return value or later
     * through the continuation.
     */
    public final Object login(String username, String password, String deviceId, Continuation<? super Credentials> continuation) {
        return this.repository.fetchByFilter(username, password, deviceId, continuation);
    }
}
