/*
 * Parameterless navigation screen for modules, used through its single shared instance.
 */
package app.systemview;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class ModulesScreen implements Screen, Serializable {

   public static final ModulesScreen instance = new ModulesScreen();

   private ModulesScreen() {
   }


}
