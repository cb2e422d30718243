package app.systemview;

import app.navigation.NavigationEvent;

import java.io.Serializable;

/**
 * A single shared instance stands for this navigation target.
 */
public final class ModulesScreen implements NavigationEvent, Serializable {

   public static final ModulesScreen instance = new ModulesScreen();

   private ModulesScreen() {
   }


}
