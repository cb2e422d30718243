package app.handler;

import api.error.NetworkException;
import api.error.StatusException;
import app.error.ErrorMapper;
import app.errors.ErrorCode;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import navigation.screen.NavigationEvent;
import navigation.screen.NavigationWithTarget;
import navigation.screen.NavigationWrapper;

/**
 * The app's error mapping, matching NavigationErrorHandler: an error status sends the user to log
 * in again and then on to the context; a network failure is treated like an unknown host.
 */
public final class ExceptionHandler extends ErrorMapper {
    public ExceptionHandler(FingerprintService fingerprintService, PinService pinService) {
        super(fingerprintService, pinService);
    }

    @Override
    public NavigationEvent mapStatusException(StatusException exception, NavigationEvent context) {
        // Only a NavigationWrapper context becomes the target. Any other context, or null, gives a
        // null target.
        NavigationWrapper target = context instanceof NavigationWrapper ? (NavigationWrapper) context : null;
        return new NavigationWithTarget(ErrorCode.UNAUTHORIZED_EXCEPTION, target, true);
    }

    @Override
    public NavigationEvent mapNetworkException(NetworkException exception, NavigationEvent context) {
        // The exception is ignored, and every network failure resets navigation with false.
        return new NavigationEvent.ResetNavigation(false);
    }
}
