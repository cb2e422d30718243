package app.model.marker;

import java.io.Serializable;

import w9.g_2;

/**
 * Single shared instance; compare by identity.
 */
public final class LoadingMarker implements g_2, Serializable {
   public static final LoadingMarker INSTANCE = new LoadingMarker();

   private LoadingMarker() {
   }
}
