package app.fingerprint2;

import android.hardware.fingerprint.FingerprintManager;

import ru.s7.btoaintouch.R;

public enum FingerprintErrorType {
    /**
     * Fingerprint error code reported by the platform and the message string resource shown for it.
     */
    MAX_ATTEMPTS(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT, R.string.fingerprint_locked);

    private final int code;
    private final int messageRes;

    FingerprintErrorType(int code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }

    /**
     * MAX_ATTEMPTS is the only constant, so no other platform code has an entry here.
     */
    public final int getCode() {
        return this.code;
    }

    public final int getMessageRes() {
        return this.messageRes;
    }
}
