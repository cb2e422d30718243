/*
 * Turns a throwable into navigation. A StatusException opens LoginScreen with
 * ErrorCode.UNAUTHORIZED_EXCEPTION and wraps the caller's screen when one is given. Network, API,
 * server and parse failures each open an InfoDialogScreen with a fitting message, and anything
 * else opens a generic dialog. handleError and handleErrorAndReplace differ only in the replace
 * flag they pass to showError.
 */
package navigation.errors;

import api.error.ApiException;
import api.error.ParseException;
import api.error.ServerException;
import api.error.StatusException;

import app.errors.ErrorCode;

import app.dialog.InfoDialogScreen;

import java.net.UnknownHostException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;

import navigation.screen.NavigationWrapper;

import api.error.NetworkException;

import screens.LoginScreen;
import ru.s7.btoaintouch.R;

public final class NavigationErrorHandler implements ErrorHandler {

    private final Navigator navigator;

    public NavigationErrorHandler(final Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override
    public void handleError(final Throwable throwable, final Screen screen) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        showError(false, screen, throwable);
    }

    @Override
    public void handleErrorAndReplace(final Throwable throwable, final Screen screen) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        showError(true, screen, throwable);
    }

    public Navigator getNavigator() {
        return this.navigator;
    }

    public void showError(final boolean replace, final Screen screen, final Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The type checks run in this order, so a throwable matching more than one type takes the
        // first matching branch.
        if (throwable instanceof StatusException) {
            showErrorScreen(replace, screen, (StatusException) throwable);
        } else if (throwable instanceof NetworkException || throwable instanceof UnknownHostException) {
            // NetworkException and UnknownHostException share one dialog that uses the network
            // error text.
            getNavigator().goForward(new InfoDialogScreen(Integer.valueOf(R.string.error_title), null, Integer.valueOf(R.string.error_network), null, Integer.valueOf(R.string.ok), null, replace, 42, null));
        } else if (throwable instanceof ApiException) {
            // An ApiException shows the error message it carries instead of a string resource.
            getNavigator().goForward(new InfoDialogScreen(Integer.valueOf(R.string.error_title), null, null, ((ApiException) throwable).getErrorMessage(), Integer.valueOf(R.string.ok), null, replace, 38, null));
        } else if ((throwable instanceof ServerException) || (throwable instanceof ParseException)) {
            getNavigator().goForward(new InfoDialogScreen(Integer.valueOf(R.string.error_title), null, Integer.valueOf(R.string.error_server), null, Integer.valueOf(R.string.ok), null, replace, 42, null));
        } else {
            getNavigator().goForward(new InfoDialogScreen(Integer.valueOf(R.string.error_title), null, Integer.valueOf(R.string.error_unknown), null, Integer.valueOf(R.string.ok), null, false, 106, null));
        }
    }

    public void showErrorScreen(final boolean replace, final Screen screen, final StatusException exception) {
        NavigationWrapper wrapperScreen = null;
        Intrinsics.checkNotNullParameter(exception, "throwable");
        // With no screen, LoginScreen receives a null wrapper.
        if (screen != null) {
            // ScreenHolder always reports addToBackStack as true for the wrapped screen.
            wrapperScreen = new NavigationWrapper(new ScreenHolder(screen), false, 2, null);
        }
        // When replace is true the login screen replaces the current one through
        // Navigator.replace; otherwise it is pushed with goForward.
        Function1 navigate = replace ? new ReplaceScreenFunction(getNavigator()) : new GoForwardScreenFunction(getNavigator());
        LoginScreen errorNavigation = new LoginScreen(ErrorCode.UNAUTHORIZED_EXCEPTION, wrapperScreen);
        navigate.invoke(errorNavigation);
    }
}
