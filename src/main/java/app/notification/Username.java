/*
 * Wraps a single non-null username string, checked once at construction and readable through a
 * getter.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class Username {
  private final String username;

  public final String getUsername() {
    return this.username;
  }

  public Username(String username) {
    super();
    Intrinsics.checkNotNullParameter(username, "username");
    this.username = username;
  }

}
