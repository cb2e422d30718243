/*
 * Resolves string and drawable resource ids through an Android Context, implementing
 * ResourceProvider.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ContextResourceProvider implements ResourceProvider {

  private final Context context;

  public ContextResourceProvider(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public String getString(int resId, Object... args) {
    Intrinsics.checkNotNullParameter(args, "args");
    // Passes the args as format arguments to Context.getString, which formats the resource string
    // with them.
    String res = context.getString(resId, Arrays.copyOf(args, args.length));
    // Fails with a Kotlin exception if the platform returns null, so callers always receive a
    // non-null string.
    Intrinsics.checkNotNullExpressionValue(res, "context.getString(resId, *args)");
    return res;
  }

  @Override
  public Drawable getDrawable(int resId) {
    return context.getDrawable(resId);
  }
}
