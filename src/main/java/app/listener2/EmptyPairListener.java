package app.listener2;

import me.aartikov.alligator.Screen;

/**
 * No-op listener; both screens of the pair are ignored.
 */
public class EmptyPairListener implements PairListener {
    @Override
    public void onPair(Screen screenFrom, Screen screenTo) {

    }
}
