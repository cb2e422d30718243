/*
 * Drives a browser-based authorization-code login. On creation it clears WebView cookies and
 * publishes an authorize URL carrying a code challenge through loginUrlEvents, then waits for the
 * screen to report redirects. When onUriReceived sees a redirect to the local redirect address
 * with "/?code=", the code is parsed and passed with the code verifier to LoginScenario, and the
 * result is routed to PIN setup or back to the starting navigation. Results reach the screen
 * through conflated channels and a loading flag. loginStarted blocks back, skip and loading-cancel
 * handling while an exchange runs.
 */
package login.viewmodel

import actions.Action
import app.di2.KoinComponent
import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.articles.SessionStorage
import app.auth.login.LoginScenario
import app.auth.login.LoginScenario.LoginResult
import app.auth.login.SkipLoginScenario
import app.ui.extensions.closeScope
import app.ui.extensions.trigger
import app.errors.ErrorCode
import events.CloseApp
import events.RedirectCallBack
import logging.ErrorLogger
import navigation.cause.NavigationCause
import navigation.screen.NavigationEvent
import navigation.screen.NavigationWrapper
import session.relogin.BroadcastReLoginUseCase
import config.ConfigHolder
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginScenario: LoginScenario,
    private val skipLoginScenario: SkipLoginScenario,
    authRepository: SessionStorage,
    private val broadcastReLoginUseCase: BroadcastReLoginUseCase,
    private val loginCause: ErrorCode,
    private val initialState: NavigationWrapper?,
    private val wso2Utils: ConfigHolder,
) : ViewModel(),
    KoinComponent {

    /**
     * Login is marked not completed for every cause except MANUAL_LOGIN.
     */
    init {
        if (loginCause != ErrorCode.MANUAL_LOGIN) {
            authRepository.isLoginCompleted = false
        }
    }

    /**
     * Handles failures from the startLogin and onSkip coroutines, including the error that
     * handleLoginResult rethrows for a Failure. It logs the error, asks for a redirect callback,
     * hides loading and clears loginStarted so back and skip work again.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        ErrorLogger.log(exception)
        navigationEvents.trySend(RedirectCallBack())
        loadingState.value = false
        loginStarted = false
    }

    /**
     * With CONFLATED, trySend never has to wait for space, and an unread older event is replaced
     * by the newest one.
     */
    val navigationEvents: Channel<Action> = Channel(Channel.CONFLATED)
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loginUrlEvents: Channel<String> = Channel(Channel.CONFLATED)
    val refreshEvents: Channel<Unit> = Channel(Channel.CONFLATED)
    /**
     * For these causes, and for UNSUCCESSFUL_LOGIN, a successful login goes to PIN setup and a
     * back press acts as skip.
     */
    private val loginCauses by lazy {
        listOf(
            ErrorCode.CLEAR_PIN,
            ErrorCode.INITIAL_LOGIN,
            ErrorCode.MANUAL_LOGIN,
            ErrorCode.MANUAL_LOGOUT,
        )
    }
    private var loginStarted = false
    /**
     * Kept so the next attempt passes the failed attempt's session as previousSession.
     */
    private var lastLoginError: LoginResult.Failure? = null
    /**
     * This and sessionCode are kept so that onRedirectHandled(false) can retry the exchange with
     * the last parsed values.
     */
    private var authorizationCode: String? = null
    private var sessionCode: String? = null

    init {
        showLoading()
        // The URL is sent inside the removeAllCookies callback, so it is published only after
        // cookie removal has finished.
        viewModelScope.launch {
            CookieManager.getInstance()
                // Clear the stored cookies before the login page URL is published.
                .removeAllCookies { _ ->
                    loginUrlEvents.trySend(
                        wso2Utils.baseUrl + "oauth2/authorize?response_type=code" +
                            "&redirect_uri=" + REDIRECT_URI + "&scope=openid" +
                            "&client_id=" + wso2Utils.clientId + "&code_challenge_method=S256&code_challenge=" +
                            wso2Utils.codeChallenge(),
                    )
                }
        }
    }

    // Splits the first query part of the redirect into the text before "?code=" and the text after it.
    private fun handleRedirect(path: String) {
        val arr = path.split("&")
        val codes = (arr.firstOrNull() ?: "").split("?code=")
        sessionCode = codes.firstOrNull() ?: ""
        authorizationCode = codes.lastOrNull() ?: ""
        startLogin(code = authorizationCode, sessionCode = sessionCode)
    }

    private fun navigateToLogin() {
        // Notifies re-login listeners, then returns to the saved navigation state or, when none
        // was given, resets navigation.
        broadcastReLoginUseCase.notifyReLogin()
        navigationEvents.trySend(initialState ?: NavigationEvent.ResetNavigation(false))
    }

    private fun startLogin(code: String?, sessionCode: String?) {
        // Returns without changing state only when both values are null, as happens before any
        // redirect has been parsed.
        if (code == null && sessionCode == null) return
        // Set before the launch so that back, skip and loading cancel are ignored while the
        // exchange runs.
        loginStarted = true
        loadingState.value = true
        viewModelScope.launch(exceptionHandler) {
            handleLoginResult(
                result = loginScenario(
                    code = code!!,
                    sessionCode = sessionCode!!,
                    codeVerifier = wso2Utils.codeVerifier(),
                    loginCause = loginCause,
                    previousSession = lastLoginError?.session,
                ),
            )
        }
    }

    private fun showLoading() {
        loadingState.value = true
    }

    private fun handleLoginResult(result: LoginResult) {
        when (result) {
            is LoginResult.Success -> {
                routeAfterLogin(hasPinConfigured = result.isSuccess())
            }
            is LoginResult.Failure -> {
                lastLoginError = result
                // Rethrown so that exceptionHandler does all of the failure handling.
                throw result.error
            }
        }
    }

    private fun navigateToPinSetup() {
        navigationEvents.trySend(
            NavigationEvent.PinNavigation(
                PIN_SETUP_NAME,
                NavigationCause.SETUP,
                false,
            ),
        )
    }

    private fun routeAfterLogin(hasPinConfigured: Boolean) {
        when {
            // For example, a false result with cause CLEAR_PIN still goes to PIN setup. Only a
            // cause outside these five, together with a false result, leads to navigateToLogin.
            hasPinConfigured ||
                loginCause == ErrorCode.UNSUCCESSFUL_LOGIN ||
                loginCause in loginCauses -> navigateToPinSetup()

            else -> navigateToLogin()
        }
    }

    /**
     * Does nothing once loginStarted is set. MANUAL_LOGIN resets navigation, the other listed
     * causes and UNSUCCESSFUL_LOGIN skip login, and any other cause closes the app.
     */
    fun onBackPressed() {
        if (!loginStarted) {
            when {
                loginCause == ErrorCode.MANUAL_LOGIN && !loginStarted -> navigationEvents.trySend(
                    NavigationEvent.ResetNavigation(false),
                )

                loginCause == ErrorCode.UNSUCCESSFUL_LOGIN ||
                    loginCause in loginCauses -> onSkip()

                else -> navigationEvents.trySend(CloseApp())
            }
        }
    }

    fun onLoginCancelled() {
        navigationEvents.trySend(CloseApp())
    }

    fun onLoginFailed() {
        loadingState.value = false
        navigationEvents.trySend(RedirectCallBack())
    }

    /**
     * Loading stays visible while an exchange runs, so the indicator still reflects it.
     */
    fun onLoadingCancelled() {
        if (!loginStarted) {
            loadingState.value = false
        }
    }

    /**
     * When true, it shows loading and fires a refresh. When false, it retries with the stored
     * codes, which does nothing if no redirect has been parsed yet.
     */
    fun onRedirectHandled(isRedirecting: Boolean) {
        when {
            isRedirecting -> {
                loadingState.value = true
                refreshEvents.trigger()
            }

            else -> startLogin(code = authorizationCode, sessionCode = sessionCode)
        }
    }

    /**
     * Runs SkipLoginScenario and then resets navigation; failures go to exceptionHandler.
     */
    fun onSkip() {
        if (!loginStarted) {
            loadingState.value = true
            viewModelScope.launch(exceptionHandler) {
                skipLoginScenario()
                navigationEvents.trySend(NavigationEvent.ResetNavigation(false))
            }
        }
    }

    /**
     * Compares only scheme, host and port, ignoring case for scheme and host. The path is not
     * compared.
     */
    private fun isRedirectUri(uri: Uri): Boolean {
        val expected = Uri.parse(REDIRECT_URI)
        return expected.scheme.equals(uri.scheme, ignoreCase = true) &&
            expected.host.equals(uri.host, ignoreCase = true) &&
            expected.port == uri.port
    }

    /**
     * Returns true only when a matching redirect contains "/?code=" and has been handed to
     * handleRedirect. The whole URI is decoded first, so an encoded marker is found as well.
     */
    fun onUriReceived(uri: Uri?): Boolean {
        return if (uri == null || !isRedirectUri(uri)) {
            false
        } else {
            val decodedUrl = URLDecoder.decode(uri.toString(), "UTF-8")
            when (decodedUrl.contains("/?code=")) {
                true -> handleRedirect(path = decodedUrl)
                else -> return false
            }
            true
        }
    }

    override fun onCleared() {
        // Closes LOGIN_SCOPE before the ViewModel's own cleanup runs.
        closeScope(LOGIN_SCOPE)
        super.onCleared()
    }

    companion object {
        private const val PIN_SETUP_NAME = "PIN_SETUP_NAME"
        private const val LOGIN_SCOPE = "LOGIN_SCOPE"
        /**
         * Used both by isRedirectUri and, unencoded, as redirect_uri in the authorize URL.
         */
        private const val REDIRECT_URI = "http://localhost:7000/"
    }
}
