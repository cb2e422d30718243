/*
 * Stateless, serializable Screen singleton; its private constructor leaves INSTANCE as the shared
 * value callers use.
 */
package app.model.marker;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class NoneMarker implements Screen, Serializable {
   public static final NoneMarker INSTANCE = new NoneMarker();

   private NoneMarker() {
   }
}
