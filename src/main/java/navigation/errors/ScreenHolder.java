/*
 * A ScreenProvider fixed to one screen, whose isAddToBackStack always returns true.
 */
package navigation.errors;

import me.aartikov.alligator.Screen;

import navigation.screen.ScreenProvider;

public final class ScreenHolder implements ScreenProvider {
    private final boolean addToStack;
    private final Screen screen;

    public ScreenHolder(Screen screen) {
        this.addToStack = true;
        this.screen = screen;
    }

    @Override
    public Screen getScreen() {
        return this.screen;
    }

    @Override
    public boolean isAddToBackStack() {
        return this.addToStack;
    }
}
