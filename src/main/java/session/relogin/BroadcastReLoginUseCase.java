/*
 * Wraps a ReLoginBroadcast so callers send a re-login notification with one call that takes no
 * arguments.
 */
package session.relogin;

import broadcast.ReLoginBroadcast;

public final class BroadcastReLoginUseCase {
    private final ReLoginBroadcast broadcast;

    public BroadcastReLoginUseCase(ReLoginBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    public final void notifyReLogin() {
        this.broadcast.send();
    }
}
