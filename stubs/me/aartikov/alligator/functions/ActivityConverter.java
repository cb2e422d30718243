// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import me.aartikov.alligator.Screen;

/** Turns a screen into the intent that opens it, and reads the screen back from a started activity. */
public class ActivityConverter<ScreenT extends Screen> {
	private static final String KEY_SCREEN = "me.aartikov.alligator.KEY_SCREEN";

	private final Function2<Context, ScreenT, Intent> intentFactory;

	public ActivityConverter(Function2<Context, ScreenT, Intent> intentFactory) {
		this.intentFactory = intentFactory;
	}

	/** The default converter: starts activityClass with the screen in the intent extras. */
	public ActivityConverter(Class<? extends Activity> activityClass) {
		this((context, screen) -> new Intent(context, activityClass).putExtra(KEY_SCREEN, (Serializable) screen));
	}

	@SuppressWarnings("unchecked")
	public Intent createIntent(Context context, Screen screen) {
		return intentFactory.invoke(context, (ScreenT) screen);
	}

	@SuppressWarnings("unchecked")
	public ScreenT getScreen(Activity activity, Class<? extends Screen> screenClass) {
		return (ScreenT) screenClass.cast(activity.getIntent().getSerializableExtra(KEY_SCREEN));
	}
}
