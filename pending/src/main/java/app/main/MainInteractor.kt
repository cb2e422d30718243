package app.main

import app.article.model.ArticlesRootScreen
import app.article.model.CategoryRoute
import app.article.model.PinScreen
import app.articles.SessionStorage
import app.model.marker.StringHolder
import presentation.BasePresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.screen.NavigationWrapper
import navigation.screen.ScreenNavigation
import repository.RequestsRepository
import security.FingerprintService
import security.PinService
import requests.list.presentation.RequestsScreen
import screens.ScreenNavigator
import home.BottomNavigationItem
import home.MainEvents
import reasons.ErrorCode
import reasons.PinNavigationCause
import me.aartikov.alligator.Screen
import navigator.Navigator
import errorscreen.ErrorScreen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MainInteractor(
    private val navigator: Navigator,
    private val authRepository: SessionStorage,
    private val pinService: PinService,
    private val fingerprintService: FingerprintService,
    private val requestsRepository: RequestsRepository
) : BasePresenter<MainEvents>(), ScreenNavigator {

    override fun setup(screen: Screen?) {
        when (screen) {
            is RequestsScreen -> changeScreen(BottomNavigationItem.RequestsItem(screen.request()), screen)
            is StringHolder -> changeScreen(BottomNavigationItem.ValueItem(screen.value()), screen)
            else -> changeScreen(BottomNavigationItem.DefaultItem.instance, screen)
        }



        if (authRepository.isSubscribed) {
            // A SupervisorJob in a new scope keeps a failed load isolated, and the empty handler
            // keeps its exception from reaching the default handler.
            CoroutineScope(SupervisorJob()).launch(exceptionHandler) {
                viewEvents().emit(MainEvents.UserLoaded(requestsRepository.loadUser().data().value()))
            }
        }
    }

    fun openBottomItem(item: BottomNavigationItem) {
        navigator.selectTab(item.route())
    }

    override fun changeScreen(item: BottomNavigationItem, screen: Screen?) {
        viewEvents().emit(MainEvents.ItemSelected(item))

        // A first run marks the user logged in, turns off PIN and fingerprint, and enables push,
        // so the push check below passes for that run.
        if (!authRepository.isLoggedIn) {
            authRepository.isLoggedIn = true
            pinService.setConfigured( false)
            fingerprintService.setEnabled(false)
            authRepository.isPushEnabled = true
        }

        // With push disabled, no tab is selected and the screen is dropped; only the error screen
        // opens.
        if (!authRepository.isPushEnabled) {
            navigator.openScreen(ErrorScreen(ErrorCode.UNSUCCESSFUL_LOGIN))
            return
        }

        var needShowScreenOnPinLogin = !authRepository.isSubscribed && authRepository.isLoggedIn

        // A locked PIN, or an enabled PIN for a logged-in user who isn't subscribed, routes
        // through the PIN branch; the checks below then never run.
        if (pinService.isLocked() || (pinService.isEnabled() && needShowScreenOnPinLogin)) {
            if (authRepository.isTokenSent) {
                navigator.selectTab(item.route())
                if (screen != null) {
                    navigator.navigate(screen)
                }
            } else {
                // Without a sent token the target screen is kept inside the redirect, so it opens
                // after the PIN is entered.
                navigator.openScreen(
                    PinScreen(
                        "PIN_LOGIN_NAME",
                        redirectTo = NavigationWrapper(ScreenNavigation(CategoryRoute(screen))),
                        navigationCause = PinNavigationCause.RESUBMIT_PIN_CODE_ON_APP_ENTRANCE
                    )
                )
            }
            return
        }

        // A pending fingerprint step opens the articles root and skips both the PIN setup and the
        // requested screen.
        if (fingerprintService.isPending()) {
            navigator.openScreen(ArticlesRootScreen.instance)
            return
        }

        if (pinService.needsSetup()) {
            navigator.openScreen(PinScreen("PIN_SETUP_NAME", navigationCause = PinNavigationCause.SETUP))
            return
        }

        // Both branches select the tab and then navigate; openBottomItem selects the same route.
        if (needShowScreenOnPinLogin) {
            navigator.selectTab(item.route())
            if (screen != null) {
                navigator.navigate(screen)
            }

        } else {

            openBottomItem(item)
            if (screen != null) {
                navigator.navigate(screen)
            }
        }
    }

    // Errors of the background user loading are ignored
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }
}
