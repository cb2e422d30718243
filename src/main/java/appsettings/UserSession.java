/*
 * Contract for the current user's stored session: a login-completed flag, username and display
 * name, clearing back to anonymous, and a Flow that reports whether the user is anonymous.
 */
package appsettings;

import kotlinx.coroutines.flow.Flow;

/**
 * Данные текущего пользователя
 */
public interface UserSession {

    public boolean isLoginCompleted();

    public void setLoginCompleted(boolean completed);

    public boolean isAnonymous();

    public String getUsername();

    public void clearUser();

    public String getDisplayName();

    public void saveUser(String username, String displayName);

    public Flow<Boolean> observeAnonymous();
}
