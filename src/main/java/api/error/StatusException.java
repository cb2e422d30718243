/*
 * A throwable carrying an int status code and a message, neither checked for null and both exposed
 * through getters; equality stays identity-based.
 */
package api.error;

public final class StatusException extends Throwable {
	private final int statusCode;
	private final String statusMessage;

	public StatusException(int statusCode, String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	public final String getStatusMessage() {
		return statusMessage;
	}
}
