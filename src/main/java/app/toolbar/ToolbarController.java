package app.toolbar;

import android.widget.Toolbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import ui.ScreenRoutable;

/**
 * Implementations are lifecycle-bound through the extended interface and set up once per screen
 * and toolbar.
 */
public interface ToolbarController extends LifecycleObserver {

  boolean isActive();

  boolean isVisible();

  void show();

  void hide();

  void setListener(Lifecycle listener);

  void setup(ScreenRoutable screen, Toolbar toolbar, String title);
}
