/*
 * Lets the app continue without a login. A user who is not anonymous is logged out first; if that
 * throws, the error is logged and user data is cleared instead. In both cases notifications are
 * then cleared and the flags are reset: logged in and login completed become true, and PIN and
 * fingerprint setup are not requested. An anonymous user only has the flags reset.
 */
package app.auth.login

import app.articles.SessionStorage
import app.notification2.NotificationHandler
import logging.ErrorLogger
import app.fingerprint2.FingerprintService
import app.fingerprint2.PinService

class SkipLoginScenario(
    private val authRepository: SessionStorage, private val pinService: PinService,
    private val notificationsRenderer: NotificationHandler,
    private val fingerprintService: FingerprintService
) {

    private fun resetLoginState() {
        authRepository.setLoggedIn(true)
        pinService.setNeverHadPin(false)
        fingerprintService.setSetupPending(false)
        authRepository.setLoginCompleted(true)
    }

    private suspend fun logout() {
        try {
            authRepository.logout()
        } catch (error: Throwable) {
            // The logout error is logged and not rethrown, so invoke still finishes, with the
            // finally block resetting state.
            ErrorLogger.log(error)
            authRepository.clearUserDataAsync()
        } finally {
            notificationsRenderer.clear()
            resetLoginState()
        }
    }

    suspend operator fun invoke() {
        // For a user who is not anonymous, the session is ended first; otherwise only the flags are reset.
        if (!authRepository.isAnonymous()) {
            logout()
        } else {
            resetLoginState()
        }
    }
}
