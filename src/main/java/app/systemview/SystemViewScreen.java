/*
 * Navigation screen that wraps an Android Intent. The constructor throws NullPointerException on a
 * null intent, and equality and hashing follow the wrapped intent.
 */
package app.systemview;

import android.content.Intent;

import me.aartikov.alligator.Screen;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SystemViewScreen implements Screen, Serializable {

   private final Intent intent;

   public SystemViewScreen(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      this.intent = intent;
   }

   public final Intent getIntent() {
      return this.intent;
   }

   /**
    * Intent does not override equals, so two screens are equal only when they wrap the very same
    * Intent object, not intents with equal contents.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SystemViewScreen)) {
         return false;
      } else {
         SystemViewScreen screen = (SystemViewScreen)other;
         return Intrinsics.areEqual(this.intent, screen.intent);
      }
   }

   public int hashCode() {
      // Uses the intent's identity hash, which matches the identity-based equals.
      return this.intent.hashCode();
   }

   public String toString() {
      return "SystemViewScreen(intent=" + this.intent + ')';
   }
}
