/*
 * Parameterless navigation screen for categories, used only through its single shared instance.
 */
package app.systemview;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

public final class CategoriesScreen implements Screen, Serializable {

   public static final CategoriesScreen instance = new CategoriesScreen();

   private CategoriesScreen() {
   }
}
