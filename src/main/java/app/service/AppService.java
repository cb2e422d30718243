package app.service;

/**
 * Work the application does once at start-up.
 */
public interface AppService {
    /**
     * AppServiceImpl logs failures of its background work instead of throwing them from here.
     */
    void initialize();
}
