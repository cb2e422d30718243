package screens;

import java.io.Serializable;

import app.errors.ErrorCode;
import kotlin.jvm.internal.Intrinsics;
import me.aartikov.alligator.Screen;
import navigation.screen.NavigationWrapper;

/**
 * The login screen, opened for a cause; redirectTo, when given, is where to go after logging in.
 */
public final class LoginScreen implements Screen, Serializable {
    /**
     * The screen is Serializable, so both fields must stay serializable for it to be written out.
     */
    private final ErrorCode errorCode;
    private final NavigationWrapper redirectTo;

    public LoginScreen(ErrorCode errorCode, NavigationWrapper redirectTo) {
        // errorCode is required and checked here; redirectTo may be null, meaning no redirect.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
        this.redirectTo = redirectTo;
    }

    public LoginScreen(ErrorCode errorCode) {
        this(errorCode, null);
    }

    public final ErrorCode getErrorCode() {
        return errorCode;
    }

    public final NavigationWrapper getRedirectTo() {
        return redirectTo;
    }
}
