package app.systemview;

import app.navigation.NavigationEvent;

import java.io.Serializable;

/**
 * A single shared instance stands for this navigation target.
 */
public final class CategoriesScreen implements NavigationEvent, Serializable {

   public static final CategoriesScreen instance = new CategoriesScreen();

   private CategoriesScreen() {
   }
}
