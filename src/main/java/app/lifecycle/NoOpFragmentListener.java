/*
 * Ignores both fragment attach and detach calls and backs FragmentListener.EMPTY.
 */
package app.lifecycle;

import androidx.fragment.app.FragmentActivity;

public class NoOpFragmentListener implements FragmentListener {

    @Override
    public void onFragmentAttached(FragmentActivity manager) {

    }

    @Override
    public void onFragmentDetached(FragmentActivity manager) {

    }
}
