// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.navigationfactories;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.functions.ActivityConverter;
import me.aartikov.alligator.functions.DialogFragmentConverter;
import me.aartikov.alligator.functions.FragmentConverter;
import me.aartikov.alligator.helpers.ScreenClassHelper;
import me.aartikov.alligator.screenimplementations.ActivityScreenImplementation;
import me.aartikov.alligator.screenimplementations.DialogFragmentScreenImplementation;
import me.aartikov.alligator.screenimplementations.FragmentScreenImplementation;
import me.aartikov.alligator.screenimplementations.ScreenImplementation;

/** A navigation factory filled by register calls, one per screen class. */
public class RegistryNavigationFactory implements NavigationFactory {
	private final Map<Class<? extends Screen>, ScreenImplementation> implementations = new HashMap<>();
	private final ScreenClassHelper screenClassHelper = new ScreenClassHelper();

	@Override
	public ScreenImplementation getScreenImplementation(Class<? extends Screen> screenClass) {
		return implementations.get(screenClass);
	}

	public <ScreenT extends Screen> void registerActivity(Class<ScreenT> screenClass, Class<? extends Activity> activityClass) {
		registerActivity(screenClass, activityClass, new ActivityConverter<>(activityClass));
	}

	/** activityClass may be null: the converter alone builds the intent. */
	public <ScreenT extends Screen> void registerActivity(Class<ScreenT> screenClass, Class<? extends Activity> activityClass, ActivityConverter<ScreenT> converter) {
		implementations.put(screenClass, new ActivityScreenImplementation(screenClass, converter, screenClassHelper));
	}

	public <ScreenT extends Screen> void registerFragment(Class<ScreenT> screenClass, Class<? extends Fragment> fragmentClass) {
		implementations.put(screenClass, new FragmentScreenImplementation(screenClass, new FragmentConverter<ScreenT>(fragmentClass), null, screenClassHelper));
	}

	public <ScreenT extends Screen> void registerDialogFragment(Class<ScreenT> screenClass, Class<? extends DialogFragment> dialogFragmentClass) {
		implementations.put(screenClass, new DialogFragmentScreenImplementation(screenClass, new DialogFragmentConverter<ScreenT>(dialogFragmentClass), null, screenClassHelper));
	}
}
