package app.listener2;

import me.aartikov.alligator.Screen;

public interface PairListener {
    /**
     * Receives both screen instances of a transition, source first, then target.
     */
    void onPair(Screen screenFrom, Screen screenTo);
}
