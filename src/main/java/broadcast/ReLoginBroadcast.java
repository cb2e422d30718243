package broadcast;

/**
 * Tells the app that the user has signed in again.
 */
public interface ReLoginBroadcast {
    /**
     * Each call sends one signal; the signal carries no data.
     */
    void send();
}
