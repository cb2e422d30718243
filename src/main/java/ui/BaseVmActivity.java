/*
 * Base activity for MVI screens that wires a view model, navigation and analytics into the
 * activity lifecycle. onCreate asks the subclass to create the view model, binds it to the
 * lifecycle, sets the content view and renders the current state once. The navigation binder gets
 * a fresh navigation context in onResumeFragments and is unbound in onPause, and navigation errors
 * are logged. The screen is reported to analytics on every resume. The screen resolver, navigation
 * binder and analytics tracker are each resolved on first use.
 */
package ui;

import app.navigation.NavigationException;
import me.aartikov.alligator.NavigationContext;
import me.aartikov.alligator.NavigationContextBinder;
import me.aartikov.alligator.ScreenResolver;
import androidext.ComponentCallbacksKt;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ui.extensions.ArchitectureComponentsKt;
import logging.ErrorLogger;
import app.state.MviState;
import app.mvi.MviStore;
import me.aartikov.alligator.Screen;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The store's state type is State, so its getState result feeds renderState directly.
 */
public abstract class BaseVmActivity<IViewModel extends MviStore<State, ?, ?>, State extends MviState> extends AppCompatActivity {
    protected IViewModel viewModel;

    private final Lazy screenResolver;
    private final Lazy navigationContextBinder;

    private final Lazy analyticsTracker;

    /**
     * Never assigned here, so getScreenTitleId returns null unless a subclass overrides it.
     */
    private Integer screenTitleId;

    protected abstract int getLayoutId();

    /**
     * Must assign viewModel; onCreate binds the store right after this returns.
     */
    protected abstract void initViewModel();

    /**
     * The default only checks for null, so subclasses that draw state must override it.
     */
    protected void renderState(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();
    
    public BaseVmActivity() {
        super();
        // Dependencies are resolved lazily from the dependency container on first use.
        Function0<Arguments> screenResolverParameters = ArgumentsKt.factory();
        screenResolver = LazyKt.lazy(() -> ComponentCallbacksKt.getKoin(this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ScreenResolver.class), null, screenResolverParameters)));
        Function0<Arguments> navigationContextBinderParameters = ArgumentsKt.factory();
        navigationContextBinder = LazyKt.lazy(() -> ComponentCallbacksKt.getKoin(this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(NavigationContextBinder.class), null, navigationContextBinderParameters)));
        Function0<Arguments> analyticsTrackerParameters = ArgumentsKt.factory();
        analyticsTracker = LazyKt.lazy(() -> ComponentCallbacksKt.getKoin(this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, analyticsTrackerParameters)));
    }

    private final AnalyticsTracker getAnalyticsTracker(){
        return ((AnalyticsTracker)(analyticsTracker.getValue()));
    }

    private final NavigationContextBinder getNavigationContextBinder() {
        return ((NavigationContextBinder)(navigationContextBinder.getValue()));
    }


    private final ScreenResolver getScreenResolver() {
        return (ScreenResolver)(screenResolver.getValue());
    }

    private static final void logNavigationException(NavigationException navigationException) {
        // Only the exception's message reaches the error log.
        ErrorLogger.log("NavigationException: " + navigationException.getMessage());
    }

    private final void trackScreen() {
        // Called from onResume, so each return to the activity reports the screen again.
        getAnalyticsTracker().trackScreen(this, getScreenTitleId());
    }

    private final void bindViewModel() {
        IViewModel viewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        viewModel.observeLifecycle(lifecycle);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // A new context is built on every bind, so an override of createNavigationContext applies
        // each time the activity resumes.
        getNavigationContextBinder().bind(createNavigationContext());
    }

    protected Integer getScreenTitleId() {
        return this.screenTitleId;
    }

    protected NavigationContext createNavigationContext() {
        // Subclasses may override to configure the builder further; this default only routes
        // navigation errors to logNavigationException.
        NavigationContext build = new NavigationContext.Builder(this)
                .navigationErrorListener(exception -> logNavigationException(exception))
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(this)\n          …   }\n            .build()");
        return build;
    }

    protected final Screen getScreen() {
        // The non-null check below throws if the resolver finds no screen for this activity.
        Screen screen = getScreenResolver().getScreen(this);
        Intrinsics.checkNotNullExpressionValue(screen, "screenResolver.getScreen(this)");
        return screen;
    }

    protected final IViewModel getViewModel() {
        IViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    protected final <T> void observeWith(LiveData<T> liveData, Function1<? super T, Unit> func) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(func, "func");
        // The activity is the lifecycle owner, so the observer lasts until the activity is
        // destroyed.
        ArchitectureComponentsKt.observe(liveData, this, func);
    }

    protected final <T> void observeWithObserver(LiveData<T> liveData, Observer<T> observer) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Same owner rule as observeWith, but the caller keeps the Observer instance.
        liveData.observe(this, observer);
    }

    protected final void setViewModel(IViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    protected void setupContentView() {
        // onCreate calls this after the store is bound and before the first render.
        setContentView(getLayoutId());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If initViewModel leaves viewModel unset, bindViewModel throws through getViewModel.
        initViewModel();
        bindViewModel();
        setupContentView();
        // Runs after setContentView, so layout views are present when the initial state is
        // rendered.
        renderState(getViewModel().getState());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the bind in onResumeFragments; together they bracket the resumed period.
        getNavigationContextBinder().unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking happens on each resume, not once in onCreate.
        trackScreen();
    }
}
