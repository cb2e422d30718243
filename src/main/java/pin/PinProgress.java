package pin;

/**
 * Shows how many PIN digits are entered.
 */
public interface PinProgress {
    /**
     * progress is the number of PIN digits entered so far.
     */
    void setProgress(int progress);
}
