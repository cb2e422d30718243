package app.viewmodel;

import me.aartikov.alligator.Screen;

/**
 * Supplies the Screen an implementer uses as its factory.
 */
public interface ViewModelFactoryProvider {
    Screen getFactory();
}
