package app.toolbar;

import android.widget.Toolbar;

import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;

import ui.ScreenRoutable;

/**
 * Implementations are lifecycle-bound through the extended interface and set up once per screen
 * and toolbar.
 */
public interface ToolbarController extends u_2 {

  boolean isActive();

  boolean isVisible();

  void show();

  void hide();

  void setListener(l_2 listener);

  void setup(ScreenRoutable screen, Toolbar toolbar, String title);
}
