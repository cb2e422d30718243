package app.logging;

/**
 * The container's log output, one method per level.
 */
public interface Logger {
    /**
     * AndroidLogger drops these lines unless showDebug is set.
     */
    void logDebug(String msg);

    void logInfo(String msg);

    void logWarning(String msg);
}
