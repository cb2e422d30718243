/*
 * Holds a re-login broadcast handed in at construction; the class keeps it and exposes no methods.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import broadcast.ReLoginBroadcast;

public final class ReLoginReceiver {

  private final ReLoginBroadcast reLoginBroadcast;

  public ReLoginReceiver(ReLoginBroadcast reLoginBroadcast) {
    Intrinsics.checkNotNullParameter(reLoginBroadcast, "reLoginBroadcast");
    this.reLoginBroadcast = reLoginBroadcast;
  }
}
