package app.fingerprint2;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
/**
 * Contract for fingerprint unlock: the enabled and setup-pending flags, the hardware check, and a
 * scan that reports to the callback set before it.
 */
public interface FingerprintService {
    void setCallback(FingerprintManagerCompat.AuthenticationCallback callback);
    boolean isHardwareAvailable();
    void setSetupPending(boolean pending);
    boolean isEnabled();
    boolean isSetupPending();
    void setEnabled(boolean enabled);
    boolean hasEnrolledFingerprints();
    void authenticate();
}
