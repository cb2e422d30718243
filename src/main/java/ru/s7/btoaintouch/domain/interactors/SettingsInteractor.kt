package ru.s7.btoaintouch.domain.interactors

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import presenter.BasePresenter
import app.errors.ErrorCode
import navigation.cause.NavigationCause
import screens.LoginScreen
import app.ui.extensions.Dispatcher
import app.ui.extensions.RxSchedulers
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.aartikov.alligator.Navigator
import app.notification2.NotificationHandler
import app.article.model.PinScreen
import app.articles.ArticleRepository
import app.articles.SessionStorage
import app.dialog.FingerprintEnrollScreen
import screens.SettingsView
import app.fingerprint2.FingerprintService
import app.fingerprint2.PinService
import security.setup.SettingsAction
import appsettings.UserSession
import timber.log.Timber

/**
 * Settings screen presenter. Every state change is pushed through actions() as a
 * SettingsAction; the view never reads the services directly.
 */
class SettingsInteractor(
    private val authRepository: SessionStorage,
    private val articlesRepository: ArticleRepository,
    private val notificationsRenderer: NotificationHandler,
    private val pinService: PinService,
    private val fingerprintService: FingerprintService,
    private val analyticsService: AnalyticsTracker,
    private val userStorage: UserSession,
    private val rxSchedulers: RxSchedulers,
    private val navigator: Navigator
) : BasePresenter<SettingsAction>(), SettingsView {

    /**
     * Clears local user data and notifications, then asks for PIN and fingerprint setup again, so
     * the next session starts with both on. Returns the login state read after the clear.
     */
    private fun performLogout(username: String): SettingsAction {
        userStorage.clearUser()
        notificationsRenderer.clear()
        analyticsService.trackLogout(username)
        analyticsService.setAuthorized(false)
        pinService.setNeverHadPin(true)
        fingerprintService.setSetupPending(true)
        navigator.goForward(LoginScreen(ErrorCode.MANUAL_LOGOUT))
        return SettingsAction.LoginStateAction(authRepository.isSignedIn())
    }

    /**
     * Offered only when PIN is on and the device supports fingerprint, so fingerprint can never be
     * offered without a PIN.
     */
    private fun emitSettingsState() {
        actions().onNext(
            SettingsAction.SetupAction(
                userStorage.getDisplayName(),
                (pinService.hasPin() && fingerprintService.isHardwareAvailable()),
                fingerprintService.isEnabled(),
                pinService.hasPin()
            )
        )
    }

    override fun openPinReset() {
        navigator.goForward(PinScreen("PIN_RESET_NAME", null, null, NavigationCause.RESET))
    }

    override fun openLogin() {
        navigator.goForward(LoginScreen(ErrorCode.MANUAL_LOGIN))
    }

    override fun refreshPinState() {
        actions().onNext(SettingsAction.PinChangedAction(pinService.hasPin()))
    }

    override fun setFingerprintEnabled(enabled: Boolean) {
        // Asking to turn fingerprint on with no fingerprint enrolled sends the user to FingerprintEnrollScreen
        // (enrolment), and the stored flag is still written false.
        if (enabled && !fingerprintService.hasEnrolledFingerprints()) navigator.goForward(FingerprintEnrollScreen.INSTANCE)
        // The stored flag is true only when the request is on and a fingerprint is enrolled;
        // turning it off always stores false.
        val result = enabled && fingerprintService.hasEnrolledFingerprints()
        fingerprintService.setEnabled(result)
        actions().onNext(SettingsAction.FingerprintChangedAction(result))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun checkAuth() {
        // On every ON_START the login state is emitted first. Settings are emitted only when
        // logged in, so a logged-out view gets no SetupAction.
        val loggedIn = authRepository.isSignedIn()
        actions().onNext(SettingsAction.LoginStateAction(loggedIn))

        if (loggedIn) {
            emitSettingsState()
        }
    }

    @SuppressLint("CheckResult")
    override fun logout() {
        // Read before any cleanup, because performLogout clears the user and the analytics call
        // still needs the name.
        val username = userStorage.getUsername()
        actions().onNext(SettingsAction.LoadingAction.INSTANCE)

        // The remote logout call is blocking, so it runs on the IO dispatcher. The result is then
        // handed on to Rx.
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching { authRepository.logout() }
            // Local cleanup runs whether the remote logout succeeded or failed
            val logoutSingle = result.fold(
                onSuccess = { Single.just(it) },
                onFailure = { Single.error(it) }
            )

            // Waits for filters to be ready before cleaning up locally. An error from the remote
            // call or from the filter stream goes to onErrorReturn, which logs it and still
            // performs logout.
            logoutSingle
                .toObservable()
                .flatMap { articlesRepository.observeFiltersReady() }
                .map { performLogout(username) }
                .onErrorReturn {
                    Timber.e(it)
                    performLogout(username)
                }
                .let { Dispatcher.applySchedulers(it, rxSchedulers) }
                .subscribe(actions()::onNext)
        }
    }

    override fun setPinEnabled(enabled: Boolean) {
        when (enabled) {
            true -> navigator.goForward(
                PinScreen("PIN_SETUP_NAME", null, null, NavigationCause.SETUP)
            )
            // Disabling stores an empty PIN rather than a separate flag, and the new state is
            // emitted at once. Enabling only opens setup, but still emits true before any PIN is
            // set.
            false -> pinService.savePin("")
        }
        actions().onNext(SettingsAction.PinChangedAction(enabled))
    }
}
