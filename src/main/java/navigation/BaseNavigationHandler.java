package navigation;

import java.lang.reflect.ParameterizedType;

import app.article.model.CategoryRoute;
import app.article.model.PinScreen;
import app.dialog.InfoDialogScreen;
import kotlin.jvm.internal.Intrinsics;
import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;
import navigation.screen.NavigationEvent;
import navigation.screen.NavigationWithTarget;
import navigation.screen.NavigationWrapper;
import screens.LoginScreen;
import ru.s7.btoaintouch.R;

/**
 * Carries out navigation events on a Navigator. Events of type T go to onNavigationEvent first;
 * what it leaves goes to onBackEvent, and then to the default handling here.
 */
public abstract class BaseNavigationHandler<T extends NavigationEvent> implements NavigatorInterface {
    private final Navigator navigator;
    private final Class<?> eventClass;

    public BaseNavigationHandler(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
        // T as the subclass declares it.
        this.eventClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Navigator getNavigator() {
        return navigator;
    }

    /** Returns true when the event was handled. */
    public abstract boolean onNavigationEvent(T event);

    /** Handles the events that leave the current screen; returns true when the event was one of them. */
    public boolean onBackEvent(NavigationEvent event) {
        // All three go back one screen; their addToBackStack flag is ignored.
        if (event instanceof NavigationEvent.BackNavigation || event instanceof NavigationEvent.ExitNavigation || event instanceof NavigationEvent.DismissNavigation) {
            navigator.goBack();
        } else if (event instanceof NavigationEvent.HomeNavigation || event instanceof NavigationEvent.ResetNavigation) {
            // Home and reset both replace the stack with CategoryRoute.
            navigator.reset(new CategoryRoute());
        } else {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void navigate(NavigationEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // isInstance guards the unchecked cast. onBackEvent runs when T does not match or
        // onNavigationEvent returns false.
        if ((eventClass.isInstance(event) && onNavigationEvent((T) event)) || onBackEvent(event)) {
            return;
        }
        Screen screen;
        if (event instanceof NavigationWrapper) {
            screen = ((NavigationWrapper) event).getScreen();
        } else if (event instanceof NavigationEvent.ResultNavigation) {
            screen = ((NavigationEvent.ResultNavigation) event).getScreen();
            // A ResultNavigation without a screen just leaves the current one.
            if (screen == null) {
                navigator.goBack();
                return;
            }
        } else if (event instanceof NavigationWithTarget) {
            // Opens LoginScreen with the event's error code and target.
            screen = new LoginScreen(((NavigationWithTarget) event).getErrorCode(), ((NavigationWithTarget) event).getTarget());
        } else if (event instanceof NavigationEvent.PinNavigation) {
            NavigationEvent.PinNavigation pin = (NavigationEvent.PinNavigation) event;
            screen = new PinScreen(pin.getPinName(), null, null, pin.getNavigationCause());
        } else if (event instanceof NavigationEvent.MessageNavigation) {
            // The error dialog of NavigationErrorHandler, with the event's message.
            navigator.goForward(new InfoDialogScreen(R.string.error_title, null, null, ((NavigationEvent.MessageNavigation) event).getMessage(), R.string.ok, null, false));
            return;
        } else {
            // An event type with no handling fails loudly instead of being ignored.
            throw new IllegalArgumentException("Unknown navigation event " + event);
        }
        // Only events that reach this point use their flag; MessageNavigation's flag is never
        // read.
        if (event.isAddToBackStack()) {
            navigator.goForward(screen);
        } else {
            navigator.replace(screen);
        }
    }
}
