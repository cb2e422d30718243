/*
 * Runs a login on the IO dispatcher and returns a LoginResult. It reuses the previous session's
 * credentials or exchanges the code, session code and verifier for new ones. It then decodes the
 * user from the token and wipes stored user data and notifications if a different user is logging
 * in. Finally it saves the credentials, registers the user, reports analytics and sets the PIN,
 * fingerprint and login-completed flags. The credentials field is shared between calls and is
 * written before decoding, so a Failure can still hand them back.
 */
package app.auth.login

import auth.UserTokenInfo
import android.util.Base64
import api.error.ParseException
import app.analytics.AnalyticsTracker
import app.articles.SessionStorage
import app.auth.CredentialsSaver
import app.notification2.NotificationHandler
import app.errors.ErrorCode
import com.google.gson.Gson
import session.relogin.LoginUseCase
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.fingerprint2.FingerprintService
import app.fingerprint2.PinService
import credentials.Credentials
import java.nio.charset.Charset

class LoginScenario(
    private val loadApiCredentialsUseCase: LoginUseCase,
    private val saveApiCredentialsUseCase: CredentialsSaver,
    private val authRepository: SessionStorage,
    private val notificationsRenderer: NotificationHandler,
    private val fingerprintService: FingerprintService,
    private val pinService: PinService,
    private val analyticsService: AnalyticsTracker
) {

    // Prefixes the account with the ETR domain unless it already carries it.
    private fun UserTokenInfo.withEtrPrefix(): UserTokenInfo {
        return if (!this.account.startsWith("$DOMAIN_ETR\\")) {
            copy(displayName, "$DOMAIN_ETR\\$account")
        } else {
            this
        }
    }

    private fun decodeUserData(credentials: Credentials): UserTokenInfo {
        // A null or blank token raises ParseException, which invoke turns into a Failure.
        if (credentials.token.isNullOrBlank()) {
            throw ParseException()
        }
        // The token is split on dots and only its second segment is decoded, as URL-safe Base64
        // read as UTF-8 JSON; a token with no dot throws here and also ends in a Failure.
        val userDataString = String(
            Base64.decode(
                credentials.token.split(".")[1], Base64.URL_SAFE
            ),
            Charset.forName("UTF-8")
        )
        val userData = Gson().fromJson(userDataString, UserTokenInfo::class.java)
        return userData.withEtrPrefix()
    }

    private fun isSameUser(userData: UserTokenInfo): Boolean {
        val storedUser = authRepository.getUsername()
        val loggedInUser = userData.account
        // The stored user name may be kept with or without the ETR prefix, so both forms count
        // as the same user.
        return storedUser == loggedInUser || "$DOMAIN_ETR\\$storedUser" == loggedInUser
    }

    /**
     * Kept on the instance so that the catch block in invoke can return whatever credentials were
     * obtained before the failure.
     */
    private var credentials: Credentials? = null

    /**
     * Called only when the decoded account does not match the stored user name.
     */
    private suspend fun clearData() {
        authRepository.clearUserDataAsync()
        notificationsRenderer.clear()
    }

    private suspend fun onUserLogged(
        userData: UserTokenInfo,
        credentials: Credentials,
        errorCode: ErrorCode,
        wasAnonymous: Boolean
    ) {
        // Each step here can throw; the exception reaches invoke's catch, so later steps such as
        // setLoginCompleted(true) are skipped.
        saveApiCredentialsUseCase.saveCredentials(credentials)
        authRepository.register(userData.displayName, userData.account)
        // Analytics part.
        analyticsService.trackLogin(userData.account)
        analyticsService.setAuthorized(true)

        // After a manual logout, notifications are dropped even when the same user logs back in.
        if (errorCode == ErrorCode.MANUAL_LOGOUT) {
            notificationsRenderer.clear()
        }
        // PIN and fingerprint setup are asked for again after a failed-login error or when the user
        // was anonymous before this login.
        if (errorCode == ErrorCode.UNSUCCESSFUL_LOGIN || wasAnonymous) {
            pinService.setNeverHadPin(true)
            fingerprintService.setSetupPending(true)
        }
        // Set last, so it becomes true only after every earlier step has succeeded.
        authRepository.setLoginCompleted(true)
    }


    suspend operator fun invoke(
        code: String,
        sessionCode: String,
        codeVerifier: String,
        loginCause: ErrorCode,
        previousSession: Credentials?
    ): LoginResult {
        return withContext(Dispatchers.IO) {
            try {
                // Read before clearData or register can change the stored state.
                val wasAnonymous = authRepository.isAnonymous()
                this@LoginScenario.credentials =
                    previousSession ?: loadApiCredentialsUseCase.login(code, sessionCode, codeVerifier)
                val userData = decodeUserData(this@LoginScenario.credentials!!)
                if (!isSameUser(userData)) {
                    clearData()
                }
                onUserLogged(userData, this@LoginScenario.credentials!!, loginCause, wasAnonymous)
                LoginResult.Success(wasAnonymous)
            } catch (error: Throwable) {
                // Any failure, including one from saving or registering, leaves login marked as not
                // completed.
                authRepository.setLoginCompleted(false)
                LoginResult.Failure(error, this@LoginScenario.credentials)
            }
        }
    }


    /**
     * Success carries the wasAnonymous value computed in invoke, which isSuccess() returns.
     */
    sealed class LoginResult {
        class Success(private val isSuccess: Boolean) : LoginResult() {
            fun isSuccess() = isSuccess
        }

        class Failure(val error: Throwable, val session: Credentials?) : LoginResult()
    }

    companion object {

        private const val DOMAIN_ETR = "etr"
    }
}
