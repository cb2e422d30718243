/*
 * A throwable carrying a non-null error code and error message, with value equality on those two
 * strings, so two instances with the same code and message are equal and hash alike even when
 * their stack traces differ.
 */
package api.error;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Throwable {
	private final String errorCode;
	private final String errorMessage;

	public ApiException(String errorCode, String errorMessage) {
		Intrinsics.checkNotNullParameter(errorCode, "errorCode");
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public final String getErrorCode() {
		return errorCode;
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof ApiException)) return false;

		final ApiException other = (ApiException) o;
		if (!Intrinsics.areEqual(errorCode, other.errorCode)) return false;
		if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) return false;
		return true;
	}

	public int hashCode() {
		// Both fields are non-null after the constructor checks, so this cannot throw; the code
		// hash is multiplied by 31 before the message hash is added.
		int result = errorCode.hashCode();
		result = 31 * result + errorMessage.hashCode();
		return result;
	}

	public String toString() {
		return "ApiException(errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
	}
}
