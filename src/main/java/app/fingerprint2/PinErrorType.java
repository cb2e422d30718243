package app.fingerprint2;

public enum PinErrorType {
    /**
     * Fingerprint error code reported by the platform and the message string resource shown for it.
     */
    MAX_ATTEMPTS(9, 2131886192);

    private final int code;
    private final int messageRes;

    PinErrorType(int code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getMessageRes() {
        return this.messageRes;
    }
}
