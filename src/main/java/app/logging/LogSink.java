/*
 * Logger whose three methods each only reject a null msg and otherwise do nothing, so every
 * message is dropped.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class LogSink implements Logger {

  @Override
  public void logDebug(String msg) {
    Intrinsics.checkParameterIsNotNull(msg, "msg");
  }

  @Override
  public void logInfo(String msg) {
    Intrinsics.checkParameterIsNotNull(msg, "msg");
  }

  @Override
  public void logWarning(String msg) {
    Intrinsics.checkParameterIsNotNull(msg, "msg");
  }
}
