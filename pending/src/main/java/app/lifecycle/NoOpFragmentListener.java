package app.lifecycle;

import androidx.fragment.app.e_2;

/**
 * Every callback is empty, so attach and detach are ignored.
 */
public class NoOpFragmentListener implements FragmentListener {

    @Override
    public void onFragmentAttached(e_2 manager) {

    }

    @Override
    public void onFragmentDetached(e_2 manager) {

    }
}
