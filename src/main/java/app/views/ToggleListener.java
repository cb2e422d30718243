package app.views;

/**
 * Toggles enabled and visible state of items by integer id.
 */
public interface ToggleListener {
   void setItemEnabled(int name, boolean enabled);

   void setItemVisible(int name, boolean visible);
}
