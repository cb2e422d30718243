// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.screenswitchers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.TransitionException;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenimplementations.FragmentScreenImplementation;
import me.aartikov.alligator.screenimplementations.ScreenImplementation;

/**
 * Keeps one fragment per screen class in a container, tagged by the class name. Switching detaches
 * the current fragment and attaches the screen's one; that fragment is made anew when its screen
 * differs (by equals) from the requested one.
 */
public class FragmentScreenSwitcher implements ScreenSwitcher {
	private final NavigationFactory navigationFactory;
	private final FragmentManager fragmentManager;
	private final int containerId;

	public FragmentScreenSwitcher(NavigationFactory navigationFactory, FragmentManager fragmentManager, int containerId) {
		this.navigationFactory = navigationFactory;
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
	}

	@Override
	public void switchTo(Screen screen) throws TransitionException {
		ScreenImplementation implementation = navigationFactory.getScreenImplementation(screen.getClass());
		if (!(implementation instanceof FragmentScreenImplementation)) {
			throw new TransitionException("Screen " + screen.getClass().getSimpleName() + " is not a fragment screen");
		}
		FragmentScreenImplementation fragmentImplementation = (FragmentScreenImplementation) implementation;
		String tag = screen.getClass().getName();
		Fragment current = getCurrentFragment();
		Fragment next = fragmentManager.findFragmentByTag(tag);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (current != null && current != next) {
			transaction.detach(current);
		}
		if (next != null && !screen.equals(fragmentImplementation.getScreen(next))) {
			transaction.remove(next);
			next = null;
		}
		if (next == null) {
			transaction.add(containerId, fragmentImplementation.createFragment(screen), tag);
		} else {
			transaction.attach(next);
		}
		transaction.commitNow();
	}

	public Fragment getCurrentFragment() {
		Fragment fragment = fragmentManager.findFragmentById(containerId);
		return fragment != null && !fragment.isDetached() ? fragment : null;
	}
}
