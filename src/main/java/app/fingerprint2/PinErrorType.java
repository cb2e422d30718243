package app.fingerprint2;

public enum PinErrorType {
    /**
     * Attempt count and title string resource for this error; the getters return both unchanged.
     */
    MAX_ATTEMPTS(9, 2131886192);

    private final int attempts;
    private final int titleRes;

    PinErrorType(int attempts, int titleRes) {
        this.attempts = attempts;
        this.titleRes = titleRes;
    }

    public final int getAttempts() {
        return this.attempts;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
