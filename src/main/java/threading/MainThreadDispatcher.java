package threading;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.internal.Preconditions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Dispatcher that runs on main thread only.
 * The dispatcher accepts {@link FlushListener} instances that can be registered and unregistered.
 * All pending listeners are called in one flush posted to the main looper and are then removed
 * until they are registered again.
 */
public class MainThreadDispatcher {
	private static MainThreadDispatcher instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Set<FlushListener> pendingListeners = new HashSet<>();

	private final Runnable flushRunnable = new Runnable() {
		@Override
		public void run() {
			assertOnMainThread();

			// Listeners run in set order, which is not registration order, from a copy taken before
			// the set is cleared: a listener may unregister or register during onFlush, and one
			// registered then posts the next flush.
			final FlushListener[] listeners = pendingListeners.toArray(new FlushListener[0]);
			pendingListeners.clear();
			for (final FlushListener listener : listeners) {
				listener.onFlush();
			}
		}
	};

	// called to make sure code is on main thread
	static void assertOnMainThread() {
		checkMainThread();
	}

	private static void checkMainThread() {
		Preconditions.checkState(Looper.getMainLooper().getThread() == Thread.currentThread());
	}

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized MainThreadDispatcher getInstance() {
		if (instance == null) {
			instance = new MainThreadDispatcher();
		}
		return instance;
	}

	public void unregister(FlushListener listener) {
		checkMainThread();
		pendingListeners.remove(listener);
	}

	public void register(FlushListener listener) {
		checkMainThread();

		// Sampled before adding, because only the first pending listener must post the flush.
		final boolean hadNoPendingListeners = pendingListeners.isEmpty();

		if (!pendingListeners.add(listener)) {
			return; // the listener is already pending, so no new flush is posted
		}

		// Later registrations ride on the flush already posted, so one flush serves all pending
		// listeners.
		if (hadNoPendingListeners) {
			handler.post(flushRunnable);
		}
	}

	public interface FlushListener {
		void onFlush();
	}
}
