package app.model.marker;

import java.io.Serializable;

import w9.g_2;

/**
 * Single shared instance; compare by identity.
 */
public final class ErrorMarker implements g_2, Serializable {
   public static final ErrorMarker INSTANCE = new ErrorMarker();

   private ErrorMarker() {
   }
}
