/*
 * Fixed set of codes, each paired with a text message that getMessage returns, spelled as the
 * constant name in upper camel case.
 */
package app.errors;

public enum ErrorCode {
  INTERNAL_ERROR("InternalError"),
  UNAUTHORIZED_EXCEPTION("UnauthorizedException"),
  UNSUCCESSFUL_LOGIN("UnsuccessfulLogin"),
  MANUAL_LOGIN("ManualLogin"),
  MANUAL_LOGOUT("ManualLogout"),
  CLEAR_PIN("ClearPin"),
  INITIAL_LOGIN("InitialLogin");

  private final String message;

  ErrorCode(String message) {
    this.message = message;
  }

  public final String getMessage() {
    return message;
  }
}
