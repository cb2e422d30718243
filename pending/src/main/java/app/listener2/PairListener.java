package app.listener2;

import router.NavigationEvent;

public interface PairListener {
    /**
     * Receives both event instances of a transition, source first, then target.
     */
    void onPair(NavigationEvent eventFrom, NavigationEvent eventTo);
}
