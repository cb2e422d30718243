package errors;

/**
 * Turns a failure of an API call into the exception the app shows.
 */
public interface ErrorHandler {
    /**
     * Returns a throwable to use in place of the one given; it does not throw.
     */
    Throwable convert(Throwable throwable);
}
