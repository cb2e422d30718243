package navigation.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import me.aartikov.alligator.Screen;

/**
 * Opens the screen of its provider; also kept by screens as the place to go once they are done.
 */
public class NavigationWrapper extends NavigationEvent.Flagged {
    private final ScreenProvider screenProvider;

    public NavigationWrapper(ScreenProvider screenProvider, boolean addToBackStack) {
        super(addToBackStack);
        Intrinsics.checkNotNullParameter(screenProvider, "screenProvider");
        this.screenProvider = screenProvider;
    }

    public NavigationWrapper(ScreenProvider screenProvider) {
        this(screenProvider, false);
    }

    /**
     * Bit 2 of mask makes addToBackStack false. Mask 0 keeps the value that was passed.
     */
    public NavigationWrapper(ScreenProvider screenProvider, boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
        this(screenProvider, (mask & 2) == 0 && addToBackStack);
    }

    /**
     * This asks the provider on each call; the screen is not cached here.
     */
    public final Screen getScreen() {
        return screenProvider.getScreen();
    }
}
