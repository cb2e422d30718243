package app.fingerprint2;

/**
 * Contract for fingerprint unlock; the enabled and authenticating flags can both be written by
 * callers.
 */
public interface FingerprintService {
    void authenticate(androidx.core.hardware.fingerprint.a_2.c_2 callback);
    boolean isAuthenticating();
    void setAuthenticating(boolean authenticating);
    boolean isAvailable();
    boolean isFingerprintEnabled();
    void setFingerprintEnabled(boolean enabled);
    boolean hasEnrolledFingerprints();
    void stopListening();
}
