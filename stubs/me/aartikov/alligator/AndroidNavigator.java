// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import app.navigation.NavigationException;
import app.navigation.RouteException;
import app.navigation.ScreenStateException;
import app.navigation.TransitionException;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenimplementations.ActivityScreenImplementation;
import me.aartikov.alligator.screenimplementations.DialogFragmentScreenImplementation;
import me.aartikov.alligator.screenimplementations.ScreenImplementation;

/**
 * Runs navigation commands on the bound context; commands issued while none is bound wait and run
 * on the next bind. A command that leaves the current activity holds the rest back until the next bind.
 * Failures go to the context's error listener.
 */
public class AndroidNavigator implements Navigator, NavigationContextBinder {
	private interface Command {
		/** Returns false when the rest must wait for the next bind. */
		boolean execute(NavigationContext context) throws NavigationException;
	}

	private final NavigationFactory navigationFactory;
	private final ScreenResolver screenResolver;
	private final Queue<Command> commands = new ArrayDeque<>();
	private NavigationContext context;

	public AndroidNavigator(NavigationFactory navigationFactory) {
		this.navigationFactory = navigationFactory;
		this.screenResolver = new ScreenResolver(navigationFactory);
	}

	public NavigationFactory getNavigationFactory() {
		return navigationFactory;
	}

	public ScreenResolver getScreenResolver() {
		return screenResolver;
	}

	@Override
	public void bind(NavigationContext navigationContext) {
		context = navigationContext;
		executeQueue();
	}

	@Override
	public void unbind() {
		context = null;
	}

	@Override
	public void goForward(Screen screen) {
		execute(context -> {
			ScreenImplementation implementation = implementation(screen);
			if (implementation instanceof DialogFragmentScreenImplementation) {
				((DialogFragmentScreenImplementation) implementation).createDialogFragment(screen).show(context.activity.getSupportFragmentManager(), null);
				return true;
			}
			// In this stub a fragment screen that is not a dialog fails here with
			// TransitionException from intent(). Alligator itself can instead add such a screen to
			// a fragment container set up in the navigation context.
			context.activity.startActivity(intent(context, screen));
			return false;
		});
	}

	@Override
	public void goBack() {
		execute(context -> {
			FragmentManager fragmentManager = context.activity.getSupportFragmentManager();
			List<Fragment> fragments = fragmentManager.getFragments();
			for (int i = fragments.size() - 1; i >= 0; i--) {
				if (fragments.get(i) instanceof DialogFragment) {
					((DialogFragment) fragments.get(i)).dismiss();
					fragmentManager.executePendingTransactions();
					return true;
				}
			}
			context.activity.finish();
			return false;
		});
	}

	@Override
	public void replace(Screen screen) {
		execute(context -> {
			context.activity.startActivity(intent(context, screen));
			context.activity.finish();
			return false;
		});
	}

	@Override
	public void reset(Screen screen) {
		execute(context -> {
			context.activity.startActivity(intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
			return false;
		});
	}

	@Override
	public void switchTo(Screen screen) {
		execute(context -> {
			if (context.screenSwitcher == null) {
				throw new ScreenStateException("No screen switcher is bound to switch to " + screen.getClass().getSimpleName());
			}
			context.screenSwitcher.switchTo(screen);
			return true;
		});
	}

	private void execute(Command command) {
		commands.add(command);
		executeQueue();
	}

	private void executeQueue() {
		while (context != null && !commands.isEmpty()) {
			NavigationContext current = context;
			try {
				if (!commands.remove().execute(current)) {
					context = null;
				}
			} catch (NavigationException e) {
				current.navigationErrorListener.onNavigationError(e);
			}
		}
	}

	private ScreenImplementation implementation(Screen screen) throws RouteException {
		ScreenImplementation implementation = navigationFactory.getScreenImplementation(screen.getClass());
		if (implementation == null) {
			throw new RouteException("Screen " + screen.getClass().getSimpleName() + " is not registered");
		}
		return implementation;
	}

	private Intent intent(NavigationContext context, Screen screen) throws NavigationException {
		ScreenImplementation implementation = implementation(screen);
		if (!(implementation instanceof ActivityScreenImplementation)) {
			throw new TransitionException("Screen " + screen.getClass().getSimpleName() + " is not an activity screen");
		}
		Intent intent = ((ActivityScreenImplementation) implementation).createIntent(context.activity, screen);
		if (intent.resolveActivity(context.activity.getPackageManager()) == null) {
			throw new RouteException("Failed to resolve an activity for a screen " + screen.getClass().getSimpleName());
		}
		return intent;
	}
}
