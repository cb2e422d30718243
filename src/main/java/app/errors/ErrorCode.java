package app.errors;

public enum ErrorCode {
  /**
   * The message is the text carried with the code, not a localized resource.
   */
  INTERNAL_ERROR("InternalError");

  private final String message;

  ErrorCode(String message) {
    this.message = message;
  }

  public final String getMessage() {
    return message;
  }
}
