package app.listener2;

import router.NavigationEvent;

/**
 * No-op listener; both events of the pair are ignored.
 */
public class EmptyPairListener implements PairListener {
    @Override
    public void onPair(NavigationEvent eventFrom, NavigationEvent eventTo) {

    }
}
