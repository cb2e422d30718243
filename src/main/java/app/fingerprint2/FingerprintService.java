package app.fingerprint2;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
/**
 * Contract for fingerprint unlock; the enabled and authenticating flags can both be written by
 * callers.
 */
public interface FingerprintService {
    void authenticate(FingerprintManagerCompat.AuthenticationCallback callback);
    boolean isAuthenticating();
    void setAuthenticating(boolean authenticating);
    boolean isAvailable();
    boolean isFingerprintEnabled();
    void setFingerprintEnabled(boolean enabled);
    boolean hasEnrolledFingerprints();
    void stopListening();
}
