package app.listener2;

import me.aartikov.alligator.Screen;

public interface PairListener {
    /**
     * Receives both event instances of a transition, source first, then target.
     */
    void onPair(Screen eventFrom, Screen eventTo);
}
