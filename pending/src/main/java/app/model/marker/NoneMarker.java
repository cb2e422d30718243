package app.model.marker;

import java.io.Serializable;

import w9.g_2;

/**
 * Single shared instance; compare by identity.
 */
public final class NoneMarker implements g_2, Serializable {
   public static final NoneMarker INSTANCE = new NoneMarker();

   private NoneMarker() {
   }
}
