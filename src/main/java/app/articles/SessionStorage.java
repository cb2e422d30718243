package app.articles;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Login and push-subscription state, with suspending calls that take a continuation.
 */
public interface SessionStorage {
    
    boolean isPushEnabled();
    
    void setPushEnabled(boolean value);

    boolean isLoggedIn();

    String getPushToken();

    boolean isTokenSent();

    Object clearUserDataAsync(Continuation<? super Unit> continuation);

    Object register(String login, String password, Continuation<? super Unit> continuation);

    boolean isSubscribed();

    Object logout(Continuation<? super Unit> continuation);

    void setLoggedIn(boolean value);
}
