package app.views;

/**
 * Toggles the selection of modules and categories by integer id.
 */
public interface ToggleListener {
   void setModuleSelected(int moduleId, boolean selected);

   void setCategorySelected(int categoryId, boolean selected);
}
