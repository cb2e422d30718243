/*
 * Callbacks for fragment attach and detach, each given the hosting FragmentActivity.
 */
package app.lifecycle;

import androidx.fragment.app.FragmentActivity;

public interface FragmentListener {

    FragmentListener EMPTY = new NoOpFragmentListener();

    void onFragmentAttached(FragmentActivity manager);

    void onFragmentDetached(FragmentActivity manager);
}
