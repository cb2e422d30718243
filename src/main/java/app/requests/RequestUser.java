/*
 * Value holder for whether a request user is a cashier; equality and hash depend only on that
 * single flag.
 */
package app.requests;

public final class RequestUser {

  private final boolean isCashier;

  public RequestUser(boolean isCashier) {
    this.isCashier = isCashier;
  }

  public final boolean isCashier() {
    return isCashier;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RequestUser)) {
      return false;
    }
    RequestUser requestUser = (RequestUser) other;
    if (isCashier != requestUser.isCashier) {
      return false;
    }
    return true;
  }

  /**
   * Maps true to 1 and false to 0, so equal objects always share a hash.
   */
  public int hashCode() {
    return isCashier ? 1 : 0;
  }

  public String toString() {
    return "RequestUser(isCashier=" + isCashier + ")";
  }
}
