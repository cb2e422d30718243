/*
 * Holds a login and password as final fields. The constructor throws on a null for either before
 * anything is stored.
 */
package ru.s7.btoaintouch.data.network.model.requests;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    private final String login;
    private final String password;

    public LoginRequest(String login, String password) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        this.login = login;
        this.password = password;
    }
}
