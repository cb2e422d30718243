/*
 * Declares PIN storage: checking, saving and reading the PIN, a failed-attempt counter, and lock
 * and never-had-PIN flags; isPinSet treats any non-empty stored string as a PIN.
 */
package app.fingerprint2;

public interface PinService {

    final class PinStoreDefaults {
        public static boolean isPinSet(PinService pinService) {
            return pinService.getStoredPin().length() > 0;
        }
    }

    boolean checkPin(String pin);
    String getStoredPin();
    boolean hasNeverHadPin();
    boolean hasPin();
    boolean isLocked();
    void recordFailedAttempt();
    int getRemainingAttempts();
    void resetAttempts();
    void savePin(String pin);
    void setUnlocked(boolean unlocked);
    void setNeverHadPin(boolean neverHadPin);
}
