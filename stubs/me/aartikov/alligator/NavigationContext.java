// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

import androidx.appcompat.app.AppCompatActivity;

import me.aartikov.alligator.listeners.NavigationErrorListener;
import me.aartikov.alligator.screenswitchers.ScreenSwitcher;

/** What a navigator works on while bound: the resumed activity, its screen switcher and error listener. */
public class NavigationContext {
	final AppCompatActivity activity;
	final ScreenSwitcher screenSwitcher;
	final NavigationErrorListener navigationErrorListener;

	private NavigationContext(Builder builder) {
		activity = builder.activity;
		screenSwitcher = builder.screenSwitcher;
		navigationErrorListener = builder.navigationErrorListener;
	}

	public static class Builder {
		private final AppCompatActivity activity;
		private ScreenSwitcher screenSwitcher;
		private NavigationErrorListener navigationErrorListener;

		public Builder(AppCompatActivity activity) {
			this.activity = activity;
		}

		public Builder screenSwitcher(ScreenSwitcher screenSwitcher) {
			this.screenSwitcher = screenSwitcher;
			return this;
		}

		public Builder navigationErrorListener(NavigationErrorListener navigationErrorListener) {
			this.navigationErrorListener = navigationErrorListener;
			return this;
		}

		public NavigationContext build() {
			return new NavigationContext(this);
		}
	}
}
