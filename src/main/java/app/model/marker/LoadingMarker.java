/*
 * Stateless, serializable Screen singleton; its private constructor leaves INSTANCE as the shared
 * value callers use.
 */
package app.model.marker;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class LoadingMarker implements Screen, Serializable {
   public static final LoadingMarker INSTANCE = new LoadingMarker();

   private LoadingMarker() {
   }
}
