package app.articles;

import v8.u_2;

import y8.d_2;

/**
 * Login state and first-launch flag, with suspending calls that take a continuation.
 */
public interface SessionStorage {
    
    boolean getIsLoggedIn();
    
    void setIsLoggedIn(boolean value);

    boolean isFirstLaunch();

    String getUserLogin();

    boolean hasUserData();

    Object fetchUserData(d_2<? super u_2> continuation);

    Object authorize(String login, String password, d_2<? super u_2> continuation);

    boolean isSessionActive();

    Object logout(d_2<? super u_2> continuation);

    void setFirstLaunch(boolean value);
}
