/*
 * Runs the start-up steps in one call: it plants the Crashlytics logging tree and reports the
 * signed-in flag to analytics. It then starts two RxJava jobs on the io scheduler whose results
 * are ignored and whose errors go to Timber. initialize returns without waiting for them.
 */
package app.service;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.articles.ArticleRepository;
import app.articles.PushNotificationsRepository;
import app.articles.SessionStorage;
import app.logging2.CrashlyticsTree;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Start-up work: logging to Crashlytics, the analytics login state, the local user row and a push
 * token the server has not accepted yet.
 */
public final class AppServiceImpl implements AppService {
    private final SessionStorage sessionStorage;
    private final ArticleRepository articleRepository;
    private final PushNotificationsRepository pushNotificationsRepository;
    private final AnalyticsTracker analyticsTracker;

    public AppServiceImpl(Application application, SessionStorage sessionStorage, ArticleRepository articleRepository, PushNotificationsRepository pushNotificationsRepository, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionStorage, "sessionStorage");
        Intrinsics.checkNotNullParameter(articleRepository, "articleRepository");
        Intrinsics.checkNotNullParameter(pushNotificationsRepository, "pushNotificationsRepository");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        this.sessionStorage = sessionStorage;
        this.articleRepository = articleRepository;
        this.pushNotificationsRepository = pushNotificationsRepository;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void initialize() {
        // Planted first so that errors from the jobs below, logged through Timber::e, reach this
        // tree. Each further call of initialize would plant one more tree.
        Timber.plant(new CrashlyticsTree());
        boolean loggedIn = this.sessionStorage.isSignedIn();
        this.analyticsTracker.setAuthorized(loggedIn);
        // Notifications and filters are stored per user, so the current user's row must exist.
        this.articleRepository.createUser().subscribeOn(Schedulers.io()).subscribe(result -> { }, Timber::e);
        // The push-token resubscription runs only for a signed-in session; a signed-out start only
        // creates the user row.
        if (loggedIn) {
            this.pushNotificationsRepository.resubscribeIfNeeded().subscribeOn(Schedulers.io()).subscribe(result -> { }, Timber::e);
        }
    }
}
