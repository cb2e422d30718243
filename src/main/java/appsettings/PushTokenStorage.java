/*
 * Contract for keeping a push token and whether it has been sent.
 */
package appsettings;

public interface PushTokenStorage {

    public void setToken(String token);

    public String getToken();

    public boolean isTokenSent();

    public void setTokenSent(boolean sent);
}
