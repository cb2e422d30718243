/*
 * Contract for a toolbar with search: setup wires a listener, toolbar and hint, and
 * observeLifecycle attaches it to a Lifecycle.
 */
package app.toolbar;

import android.widget.Toolbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import ui.SearchListener;

public interface ToolbarController extends LifecycleObserver {

  boolean isExpanded();

  boolean hasSearchText();

  void clearSearch();

  void closeSearch();

  void observeLifecycle(Lifecycle lifecycle);

  void setup(SearchListener searchListener, Toolbar toolbar, String hint);
}
