/*
 * Turns a failure into a NavigationEvent that tells the UI where to go next. mapErrorWithContext
 * logs the throwable, then mapByType dispatches on its runtime type to one handler per exception
 * kind. mapError reaches the same path with a null context. Subclasses must supply the status and
 * network handlers, which are the only ones that receive the context, and may override the others.
 * The PIN service is exposed to subclasses through getPinService.
 */
package app.error;

import api.error.AuthException;
import api.error.ApiException;
import api.error.NetworkException;
import api.error.ParseException;
import api.error.ServerException;
import api.error.StatusException;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import navigation.screen.NavigationEvent;

import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;

public abstract class ErrorMapper implements ErrorMapping {
	protected final PinService getPinService() {
		return this.pinService;
	}

	/**
	 * The first matching instanceof test wins, so if one listed type extends another, the earlier
	 * branch takes it. A throwable that matches none of the listed types falls through to
	 * mapUnknown.
	 */
	protected NavigationEvent mapByType(Throwable throwable, NavigationEvent context) {
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		if (throwable instanceof NetworkException) {
			return this.mapNetworkException((NetworkException) throwable, context);
		} else if (throwable instanceof StatusException) {
			return this.mapStatusException((StatusException) throwable, context);
		} else if (throwable instanceof AuthException) {
			return this.mapAuthException((AuthException) throwable);
		} else if (throwable instanceof UnknownHostException) {
			return this.mapUnknownHost((UnknownHostException) throwable);
		} else if (throwable instanceof ApiException) {
			return this.mapApiException((ApiException) throwable);
		} else if (throwable instanceof ServerException) {
			return this.mapServerException((ServerException) throwable);
		} else {
			return throwable instanceof ParseException ? this.mapParseException((ParseException) throwable) : this.mapUnknown(throwable);
		}
	}

	public abstract NavigationEvent mapStatusException(StatusException exception, NavigationEvent context);


	public abstract NavigationEvent mapNetworkException(NetworkException exception, NavigationEvent context);


	@Override
	public NavigationEvent mapErrorWithContext(Throwable throwable, final NavigationEvent context) {
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		// Every error is logged before dispatch, including those that end in mapUnknown.
		ErrorLogger.log(throwable);
		return this.mapByType(throwable, context);
	}

	@Override
	public NavigationEvent mapError(Throwable throwable) {


		// Delegates to the interface's shared default, which calls mapErrorWithContext with a null
		// context, so the error is still logged.
		return ErrorMapping.ErrorMappingDefaults.mapError(this, throwable);
	}

	private final PinService pinService;
	private final FingerprintService fingerprintService;

	public ErrorMapper(FingerprintService fingerprintService, PinService pinService) {
		Intrinsics.checkNotNullParameter(fingerprintService, "fingerprintService");
		Intrinsics.checkNotNullParameter(pinService, "pinService");

		this.fingerprintService = fingerprintService;
		this.pinService = pinService;
	}

	public NavigationEvent mapAuthException(final AuthException exception) {
		Intrinsics.checkNotNullParameter(exception, "exception");

		return new NavigationEvent.ExitNavigation(false, 1,null);
	}


	public  NavigationEvent mapUnknown(final Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "throwable");

		return new NavigationEvent.DismissNavigation(false, 1,null);
	}


	public  NavigationEvent mapParseException(final ParseException exception) {
		Intrinsics.checkNotNullParameter(exception, "exception");
		return new NavigationEvent.BackNavigation(false, 1,null);
	}


	public NavigationEvent mapServerException(final ServerException exception) {
		Intrinsics.checkNotNullParameter(exception, "exception");

		return new NavigationEvent.HomeNavigation(false, 1,null);
	}

	public NavigationEvent mapApiException(final ApiException exception){
		Intrinsics.checkNotNullParameter(exception, "exception");
		// The API exception's own error message is carried to the UI inside the navigation event.
		return new NavigationEvent.MessageNavigation(exception.getErrorMessage(),false,2,null);
	}


	public NavigationEvent mapUnknownHost(final UnknownHostException exception) {

		Intrinsics.checkNotNullParameter(exception, "exception");

		return new NavigationEvent.ResetNavigation(false, 1,null);
	}
}
