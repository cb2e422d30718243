package app.lifecycle;

import androidx.fragment.app.e_2;

public interface FragmentListener {

    /**
     * Shared stateless instance for callers that need a listener but have nothing to do.
     */
    FragmentListener EMPTY = new NoOpFragmentListener();

    void onFragmentAttached(e_2 manager);

    void onFragmentDetached(e_2 manager);
}
