package navigation.cause;

/**
 * Why the PIN screen is opened.
 */
public enum NavigationCause {
    /**
     * Carried by PinNavigation to the PIN screen together with the pin name.
     */
    SETUP,
    RESET,
    RESUBMIT_PIN_CODE_ON_APP_ENTRANCE
}
