package app.viewmodel;

import app.navigation.NavigationEvent;

/**
 * Supplies the NavigationEvent an implementer uses as its factory.
 */
public interface ViewModelFactoryProvider {
    NavigationEvent getFactory();
}
