package threading;

/**
 * Counts attempts and tells whether another retry is allowed while retrying is enabled.
 */
public class RetryCounter {
    private int count;
    private int maxCount;
    private boolean enabled;

    public RetryCounter() {
        reset();
    }

    /**
     * Restores defaults: retrying off, a limit of four attempts, and a zero count.
     */
    public void reset() {
        enabled = false;
        maxCount = 4;
        resetCount();
    }

    public void increment() {
        count++;
    }

    public void resetCount() {
        count = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * With the limit of four, retries are allowed for counts 0 to 3.
     */
    public boolean shouldRetry() {
        return enabled && count < maxCount;
    }
}
