/*
 * Serializable Screen carrying one optional string; equality and hash follow that string, so
 * holders built from equal strings, or both from null, are interchangeable.
 */
package app.model.marker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class StringHolder implements Screen, Serializable {
   private final String value;

   public StringHolder() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public StringHolder(String value) {
      this.value = value;
   }

   /**
    * Mask bit 1 discards the given value and stores null, which is how the no-arg constructor gets
    * its default.
    */
   public StringHolder(String value, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : value);
   }

   public final String getValue() {
      return this.value;
   }

   // The articles tab switcher tells its screens apart by equality.
   @Override
   public boolean equals(Object other) {
      return other instanceof StringHolder && java.util.Objects.equals(this.value, ((StringHolder)other).value);
   }

   @Override
   public int hashCode() {
      return java.util.Objects.hashCode(this.value);
   }
}
