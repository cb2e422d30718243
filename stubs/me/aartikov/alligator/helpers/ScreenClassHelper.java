// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import me.aartikov.alligator.Screen;

/** Records a screen's class in an intent or fragment arguments, so the screen can be resolved later. */
public class ScreenClassHelper {
	private static final String KEY_SCREEN_CLASS = "me.aartikov.alligator.KEY_SCREEN_CLASS";

	public void putScreenClass(Intent intent, Class<? extends Screen> screenClass) {
		intent.putExtra(KEY_SCREEN_CLASS, screenClass);
	}

	public void putScreenClass(Fragment fragment, Class<? extends Screen> screenClass) {
		Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
		arguments.putSerializable(KEY_SCREEN_CLASS, screenClass);
		fragment.setArguments(arguments);
	}

	@SuppressWarnings("unchecked")
	public Class<? extends Screen> getScreenClass(Activity activity) {
		return (Class<? extends Screen>) activity.getIntent().getSerializableExtra(KEY_SCREEN_CLASS);
	}

	@SuppressWarnings("unchecked")
	public Class<? extends Screen> getScreenClass(Fragment fragment) {
		Bundle arguments = fragment.getArguments();
		return arguments != null ? (Class<? extends Screen>) arguments.getSerializable(KEY_SCREEN_CLASS) : null;
	}
}
