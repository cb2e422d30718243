package app.main

import app.article.model.ArticlesRootScreen
import app.article.model.CategoryRoute
import app.article.model.PinScreen
import app.articles.SessionStorage
import app.model.marker.StringHolder
import presenter.BasePresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.screen.NavigationWrapper
import navigation.errors.ScreenHolder
import app.requests.RequestsRepository
import app.fingerprint2.FingerprintService
import app.fingerprint2.PinService
import requests.list.presentation.RequestsListScreen
import screens.MainScreenView
import app.navigation.BottomNavigationItem
import home.MainAction
import app.errors.ErrorCode
import navigation.cause.NavigationCause
import me.aartikov.alligator.Screen
import me.aartikov.alligator.Navigator
import screens.LoginScreen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MainInteractor(
    private val navigator: Navigator,
    private val authRepository: SessionStorage,
    private val pinService: PinService,
    private val fingerprintService: FingerprintService,
    private val requestsRepository: RequestsRepository
) : BasePresenter<MainAction>(), MainScreenView {

    override fun setup(screen: Screen?) {
        when (screen) {
            is RequestsListScreen -> changeScreen(BottomNavigationItem.RequestsItem(screen.requestId), screen)
            is StringHolder -> changeScreen(BottomNavigationItem.ArticlesItem(screen.value), screen)
            else -> changeScreen(BottomNavigationItem.Articles.INSTANCE, screen)
        }



        if (authRepository.isSignedIn) {
            // A SupervisorJob in a new scope keeps a failed load isolated, and the empty handler
            // keeps its exception from reaching the default handler.
            CoroutineScope(SupervisorJob()).launch(exceptionHandler) {
                actions().onNext(MainAction.UserLoaded(requestsRepository.getSummary().user))
            }
        }
    }

    fun openBottomItem(item: BottomNavigationItem) {
        navigator.switchTo(item.route())
    }

    override fun changeScreen(item: BottomNavigationItem, screen: Screen?) {
        actions().onNext(MainAction.ItemSelected(item))

        // A first run marks the user logged in, turns off PIN and fingerprint, and marks login
        // completed, so the login check below passes for that run.
        if (!authRepository.isLoggedIn) {
            authRepository.isLoggedIn = true
            pinService.setNeverHadPin( false)
            fingerprintService.setEnabled(false)
            authRepository.isLoginCompleted = true
        }

        // With login not completed, no tab is selected and the screen is dropped; only the error
        // screen opens.
        if (!authRepository.isLoginCompleted) {
            navigator.reset(LoginScreen(ErrorCode.UNSUCCESSFUL_LOGIN))
            return
        }

        var needShowScreenOnPinLogin = !authRepository.isSignedIn && authRepository.isLoggedIn

        // A locked PIN, or an enabled PIN for a user who logged in once but isn't signed in now,
        // routes through the PIN branch; the checks below then never run.
        if (pinService.isLocked() || (pinService.hasPin() && needShowScreenOnPinLogin)) {
            if (authRepository.isAnonymous) {
                navigator.switchTo(item.route())
                if (screen != null) {
                    navigator.goForward(screen)
                }
            } else {
                // For a user who isn't anonymous the target screen is kept inside the redirect, so it opens
                // after the PIN is entered.
                navigator.reset(
                    PinScreen(
                        "PIN_LOGIN_NAME",
                        null,
                        NavigationWrapper(ScreenHolder(CategoryRoute(screen))),
                        NavigationCause.RESUBMIT_PIN_CODE_ON_APP_ENTRANCE
                    )
                )
            }
            return
        }

        // A pending fingerprint step opens the articles root and skips both the PIN setup and the
        // requested screen.
        if (fingerprintService.isSetupPending()) {
            navigator.reset(ArticlesRootScreen.INSTANCE)
            return
        }

        if (pinService.hasNeverHadPin()) {
            navigator.reset(PinScreen("PIN_SETUP_NAME", null, null, NavigationCause.SETUP))
            return
        }

        // Both branches select the tab and then navigate; openBottomItem selects the same route.
        if (needShowScreenOnPinLogin) {
            navigator.switchTo(item.route())
            if (screen != null) {
                navigator.goForward(screen)
            }

        } else {

            openBottomItem(item)
            if (screen != null) {
                navigator.goForward(screen)
            }
        }
    }

    // Errors of the background user loading are ignored
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }
}
