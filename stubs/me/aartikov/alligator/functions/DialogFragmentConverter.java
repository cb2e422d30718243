// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.functions;

import androidx.fragment.app.DialogFragment;

import me.aartikov.alligator.Screen;

/** Like FragmentConverter, for dialog fragments. */
public class DialogFragmentConverter<ScreenT extends Screen> extends FragmentConverter<ScreenT> {
	public DialogFragmentConverter(Class<? extends DialogFragment> dialogFragmentClass) {
		super(dialogFragmentClass);
	}

	public DialogFragment createDialogFragment(Screen screen) {
		return (DialogFragment) createFragment(screen);
	}
}
