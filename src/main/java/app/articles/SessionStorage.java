package app.articles;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Login state and the stored user, with suspending calls that take a continuation.
 */
public interface SessionStorage {
    
    boolean isLoginCompleted();
    
    void setLoginCompleted(boolean value);

    boolean isLoggedIn();

    String getUsername();

    boolean isAnonymous();

    Object clearUserDataAsync(Continuation<? super Unit> continuation);

    Object register(String displayName, String username, Continuation<? super Unit> continuation);

    boolean isSignedIn();

    Object logout(Continuation<? super Unit> continuation);

    void setLoggedIn(boolean value);
}
