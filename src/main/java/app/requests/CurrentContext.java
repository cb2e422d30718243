package app.requests;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the requests API knows about the signed-in user.
 */
public final class CurrentContext {

  private final RequestUser user;

  public CurrentContext(RequestUser user) {
    // A null user throws here, so getUser never returns null.
    Intrinsics.checkNotNullParameter(user, "user");
    this.user = user;
  }

  public final RequestUser getUser() {
    return user;
  }
}
