package requests.list.presentation;

import navigation.errors.ScreenHolder;
import navigation.screen.NavigationWrapper;
import requestdetail.RequestDetailScreen;

/**
 * Opens the detail sheet of a request over the list.
 */
public final class OpenRequestEvent extends NavigationWrapper {
    public OpenRequestEvent(RequestDetailScreen screen) {
        // Passing true adds the detail screen to the back stack.
        super(new ScreenHolder(screen), true);
    }
}
