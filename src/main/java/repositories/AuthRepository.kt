/*
 * Implements SessionStorage on top of user storage, stored API credentials, a PIN service, shared
 * preferences and WebView cookies. register and logout turn RxJava chains into suspend functions
 * with suspendCancellableCoroutine, and they dispose the chain if the coroutine is cancelled. Push
 * subscription errors are logged and replaced with true, so both flows still complete. logout ends
 * with clearUserDataAsync, which clears the PIN, then the credentials and cookies, then the local
 * user.
 */
package repositories

import android.content.Context
import android.webkit.CookieManager
import app.articles.SessionStorage
import appsettings.PushTokenStorage
import appsettings.UserSession
import articles.ArticleRepository
import app.storage2.ApiCredentialsLocalRepository
import app.ui.extensions.PrefsKt
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import data.local.LocalDataRepository
import timber.log.Timber
import app.fingerprint2.PinService
import ru.s7.btoaintouch.data.network.model.requests.PushNotificationsRequest

class AuthRepository(
    private val articleRepository: ArticleRepository,
    private val databaseService: LocalDataRepository,
    private val userStorage: UserSession,
    private val pushSettingsStorage: PushTokenStorage,
    private val pinService: PinService,
    private val apiCredentialsLocalRepository: ApiCredentialsLocalRepository,
    private val context: Context
): SessionStorage {
    
    /**
     * Emits true only while the stored user is anonymous and no credentials are stored.
     */
    private val isAnonymousFlow: Flow<Boolean> = combine(
        userStorage.observeAnonymous(),
        apiCredentialsLocalRepository.observeEmpty(),
    ) { anonymous, credentialsEmpty ->
        anonymous && credentialsEmpty
    }

    private fun clearLocalUser() {
        userStorage.clearUser()
    }

    private fun buildPushRequest(): PushNotificationsRequest = PushNotificationsRequest(
        pushSettingsStorage.getToken()
    )

    override fun isLoginCompleted(): Boolean = userStorage.isLoginCompleted()

    override fun setLoginCompleted(isCompleted: Boolean) {
        userStorage.setLoginCompleted(isCompleted)
    }

    /**
     * Reads the same rule as isAnonymousFlow once. An anonymous user who has saved credentials
     * counts as not anonymous.
     */
    override fun isAnonymous(): Boolean =
        userStorage.isAnonymous() && apiCredentialsLocalRepository.isEmpty()


    override fun getUsername(): String = userStorage.getUsername()


    /**
     * clearTokenAsync suspends until cookie removal reports back, so the local user is only
     * cleared after that finishes.
     */
    override suspend fun clearUserDataAsync() {
        pinService.savePin("")
        clearTokenAsync()
        clearLocalUser()
    }

    override suspend fun register(displayName: String, username: String) {

        // The login preference flag and the user are saved before the existence check and the push
        // subscription run.
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            setLoggedIn(true)
            userStorage.saveUser(username, displayName)
            val subscription = databaseService
                .checkUserExists()
                .flatMap {

                    val request = buildPushRequest()
                    // A failed push subscription is logged and turned into true, so registration
                    // still resumes the caller.
                    articleRepository.subscribePushNotifications(request)
                        .onErrorReturn { throwable ->
                            Timber.e(throwable)
                            true
                        }
                }
            .subscribe { _ ->
                cancellableContinuation.resume(Unit)
            }

            // Cancelling the calling coroutine disposes the Rx chain, so no later resume is
            // attempted.
            cancellableContinuation.invokeOnCancellation {
                subscription.dispose()
            }
        }
    }

    /**
     * Depends only on stored credentials, not on the login flags kept in preferences.
     */
    override fun isSignedIn() = !apiCredentialsLocalRepository.isEmpty()

    /**
     * Reads the preference that setLoggedIn writes, and gives false when it was never set.
     */
    override fun isLoggedIn(): Boolean =
        PrefsKt.getBooleanPref(context, "WAS_EVER_LOGGED_KEY", false, "COMMON_PREFS_KEY")

    override suspend fun logout()  {
        suspendCancellableCoroutine<Unit> { cont ->
            val disposable = articleRepository.logoutPushNotifications(buildPushRequest())
                .onErrorReturn { throwable ->
                    Timber.e(throwable)
                    true
                }
                .subscribe { _ ->
                    cont.resume(Unit)
                }

            cont.invokeOnCancellation {
                disposable.dispose()
            }
        }

        // Runs only after the push logout chain has resumed, including when that call failed and
        // was turned into true.
        clearUserDataAsync()
    }

    override fun setLoggedIn(isEnabled: Boolean) {
        PrefsKt.putBooleanPref(context, "WAS_EVER_LOGGED_KEY", isEnabled, "COMMON_PREFS_KEY")
    }

    suspend fun clearTokenAsync() {
        // Credentials are cleared first, so isSignedIn already returns false while cookie removal
        // is still running.
        apiCredentialsLocalRepository.clear()

        // Cookie removal starts on the main dispatcher, where immediate avoids a re-dispatch if
        // already on it. The coroutine resumes from the completion callback of removeAllCookies.
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { cont ->
                CookieManager.getInstance().removeAllCookies {
                    cont.resume(Unit)
                }
            }
        }
    }
}
