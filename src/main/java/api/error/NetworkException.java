package api.error;

/**
 * Thrown when a request fails at the network level.
 */
public class NetworkException extends Throwable {
}
