/*
 * Exposes the four strings a client needs: base URL, language code, API key and API name.
 */
package appsettings;

public interface ApiConfig {
    public String getBaseUrl();
    public String getLanguage();
    public String getApiKey();
    public String getApiName();
}
