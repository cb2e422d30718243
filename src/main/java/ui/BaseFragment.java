/*
 * Base fragment for MVI screens. Subclasses supply the layout, view setup and state rendering, and
 * must assign viewModel before the view is created. onCreateView inflates getLayoutId.
 * onViewCreated runs initViews, binds the store to the fragment lifecycle, calls onViewReady and
 * then reports the screen to the lazily resolved analytics tracker. onActivityCreated renders the
 * store's current state once, and viewCache is emptied when the view is destroyed.
 */
package ui;

import androidext.ComponentCallbacksKt;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ui.extensions.ArchitectureComponentsKt;
import app.state.MviState;
import app.mvi.MviStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The store's state type is State, so getState feeds renderState without a cast.
 */
public abstract class BaseFragment<IViewModel extends MviStore<State, ?, ?>, State extends MviState> extends Fragment {
    protected IViewModel viewModel;

    private final Lazy analyticsTracker;

    /**
     * Never assigned here, so getScreenTitleId yields null unless a subclass overrides it.
     */
    private Integer screenTitleId;

    /**
     * Emptied in onDestroyView; this class never puts entries into it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public BaseFragment() {
        super();
        // Resolved lazily from the dependency container on first use.
        Function0<Arguments> analyticsTrackerParameters = ArgumentsKt.factory();
        analyticsTracker = LazyKt.lazy(() -> ComponentCallbacksKt.getKoin(this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, analyticsTrackerParameters)));
    }

    private final AnalyticsTracker getAnalyticsTracker(){
        return ((AnalyticsTracker)(analyticsTracker.getValue()));
    }

    private final void trackScreen() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        FragmentActivity activity = getActivity();
        // Fails fast if the fragment has no activity when tracking runs.
        Intrinsics.checkNotNull(activity);
        tracker.trackScreen(activity, getScreenTitleId());
    }

    protected abstract int getLayoutId();

    /**
     * Empty hook that runs after views are set up and the store is bound, and before screen
     * tracking.
     */
    protected void onViewReady() {
    }

    protected abstract void initViews();

    protected abstract void renderState(State state);

    private final void bindViewModel() {
        IViewModel viewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The fragment's own lifecycle is passed, not the view lifecycle used by observeWith.
        viewModel.observeLifecycle(lifecycle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views first, then store binding, then the subclass hook, with tracking
        // last.
        initViews();
        bindViewModel();
        onViewReady();
        trackScreen();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IViewModel viewModel = getViewModel();
        // onActivityCreated follows onViewCreated, so views from initViews exist when the first
        // state is rendered.
        renderState(viewModel.getState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected final IViewModel getViewModel() {
        IViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // Throws for an unassigned view model, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    protected Integer getScreenTitleId() {
        return this.screenTitleId;
    }

    protected final <T> void observeWith(LiveData<T> liveData, Function1<? super T, Unit> func) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(func, "func");
        // The view lifecycle owner ties the observer to the view, so it stops at onDestroyView;
        // this is only available while a view exists.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        ArchitectureComponentsKt.observe(liveData, lifecycleOwner, func);
    }

    protected final void setViewModel(IViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so cached view references are dropped with the destroyed view.
        clearViewCache();
    }
}
