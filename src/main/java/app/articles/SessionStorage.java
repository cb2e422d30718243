package app.articles;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Login state and first-launch flag, with suspending calls that take a continuation.
 */
public interface SessionStorage {
    
    boolean getIsLoggedIn();
    
    void setIsLoggedIn(boolean value);

    boolean isFirstLaunch();

    String getUserLogin();

    boolean hasUserData();

    Object fetchUserData(Continuation<? super Unit> continuation);

    Object authorize(String login, String password, Continuation<? super Unit> continuation);

    boolean isSessionActive();

    Object logout(Continuation<? super Unit> continuation);

    void setFirstLaunch(boolean value);
}
