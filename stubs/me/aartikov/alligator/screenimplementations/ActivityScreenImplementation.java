// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.screenimplementations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.navigation.RouteException;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.functions.ActivityConverter;
import me.aartikov.alligator.helpers.ScreenClassHelper;

public class ActivityScreenImplementation implements ScreenImplementation {
	private final Class<? extends Screen> screenClass;
	private final ActivityConverter<? extends Screen> converter;
	private final ScreenClassHelper screenClassHelper;

	public ActivityScreenImplementation(Class<? extends Screen> screenClass, ActivityConverter<? extends Screen> converter, ScreenClassHelper screenClassHelper) {
		this.screenClass = screenClass;
		this.converter = converter;
		this.screenClassHelper = screenClassHelper;
	}

	@Override
	public <R> R accept(ScreenImplementationVisitor<R> visitor) throws RouteException {
		return visitor.visit(this);
	}

	public Intent createIntent(Context context, Screen screen) {
		Intent intent = converter.createIntent(context, screen);
		screenClassHelper.putScreenClass(intent, screenClass);
		return intent;
	}

	public Screen getScreen(Activity activity) {
		return converter.getScreen(activity, screenClass);
	}
}
