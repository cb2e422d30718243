/*
 * Shows the security settings screen and forwards user input to SettingsViewModel as SettingsEvent
 * objects. initViews obtains the view model, renderState then attaches one observer to each of the
 * seven SettingsState LiveData fields, and the login flag decides whether setupSettingsView or
 * setupLoginView wires up the visible part of the layout. Taps on the toolbar action, fingerprint
 * switch, change-pin entry and login button become events; the pin switch uses a checked-change
 * listener instead, so the initialState and suppressToggle flags, reset on each resume, decide
 * which of its changes reach the view model. Looked-up views are kept in viewCache until
 * onDestroyView.
 */
package security.setup;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidext.ComponentCallbacksKt;
import app.arguments.ArgumentsKt;
import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import app.ui.extensions.ViewExtensionsKt;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.BackPressHandler;
import ru.s7.btoaintouch.R;
import screens.SettingsComponent;
import ui.BaseFragment;
import androidext.ViewModelKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends BaseFragment<SettingsComponent, SettingsState> implements BackPressHandler {
    /**
     * Maps view ids to views found under getView(); only found views are stored, and the map is
     * emptied in onDestroyView so a view from a destroyed hierarchy is not handed out later.
     */
    public Map<Integer, View> viewCache;
    private final int layoutId;
    private final Integer titleId;
    /**
     * True from construction and from each onResume until PinCheckedObserver applies its first
     * value; while true, every pin switch change is sent as an event.
     */
    private boolean initialState;
    /**
     * Set by PinCheckedObserver when its first value will check the pin switch programmatically,
     * and cleared by onPinCheckedChanged when it skips that one change.
     */
    private boolean suppressToggle;

    public SettingsFragment() {
        this.viewCache = new LinkedHashMap<>();
        this.layoutId = R.layout.fragment_settings;
        this.titleId = R.string.title_settings;
        this.initialState = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed, so the next getViewById searches the new view tree
        // instead of returning old views.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    protected Integer getScreenTitleId() {
        return this.titleId;
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting both flags here makes the first pinChecked value delivered after a resume
        // count as a restore of the switch, not a user change.
        this.initialState = true;
        this.suppressToggle = false;
        // The null check skips the refresh request when no view model has been set yet.
        if (getViewModel() != null) {
            // handleEvent turns this into settingsInteractor.refreshPinState().
            getViewModel().getEvents().onNext(SettingsEvent.ScreenResumedEvent.INSTANCE);
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Toolbar texts are fixed strings, so they are set once per view here rather than in
        // renderState.
        bindTexts();
    }

    @Override
    protected void initViews() {
        // Looks up the same scope id that SettingsViewModel looks up in its constructor.
        ComponentCallbacksKt.getKoin(this).getScope("SETTINGS_SCOPE");
        Function0 parameters = ArgumentsKt.factory();
        // The cast holds because SettingsViewModel implements SettingsComponent; every event
        // handler below sends through this stored view model.
        setViewModel((SettingsComponent) ViewModelKt.getViewModel(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null, null, parameters));
    }

    /**
     * Returns the cached view if present, otherwise searches the fragment's root view and caches a
     * hit; with no root view or no match it returns null and caches nothing, so a later call
     * searches again.
     */
    public View getViewById(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    public final boolean isInitialState() {
        return this.initialState;
    }

    public void hideProgress() {
        ProgressBar progressBar = (ProgressBar) getViewById(R.id.pb);
        // Throws if the layout has no pb view instead of passing null on to makeGone; showProgress
        // does the same before makeVisible.
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb");
        ViewExtensionsKt.makeGone(progressBar);
    }

    public final void setInitialState(boolean initialState) {
        this.initialState = initialState;
    }

    public final void setSuppressToggle(boolean suppressToggle) {
        this.suppressToggle = suppressToggle;
    }

    @Override
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // supportFinishAfterTransition finishes the activity, playing its return transition
            // where one is set; with no attached activity the back press does nothing here.
            activity.supportFinishAfterTransition();
        }
    }

    public void showProgress() {
        ProgressBar progressBar = (ProgressBar) getViewById(R.id.pb);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb");
        ViewExtensionsKt.makeVisible(progressBar);
    }

    /**
     * Runs each time the login LiveData delivers true: shows the signed-in scroll view and toolbar
     * action, hides the signed-out frame, and attaches input handlers to the toolbar action, both
     * switches and the change-pin entry.
     */
    private final void setupSettingsView() {
        TextView tv_toolbar_action = (TextView) getViewById(R.id.tv_toolbar_action);
        Intrinsics.checkNotNullExpressionValue(tv_toolbar_action, "tv_toolbar_action");
        ViewExtensionsKt.makeVisible(tv_toolbar_action);
        TextView tv_toolbar_action2 = (TextView) getViewById(R.id.tv_toolbar_action);
        Intrinsics.checkNotNullExpressionValue(tv_toolbar_action2, "tv_toolbar_action");
        // The second lookup is served from viewCache, so it returns the same TextView as the
        // first.
        Observable<Object> toolbarClicks = RxView.clicks(tv_toolbar_action2);
        VoidToUnit voidToUnit = VoidToUnit.INSTANCE;
        Observable toolbarActionClicks = toolbarClicks.map(voidToUnit);
        Intrinsics.checkExpressionValueIsNotNull(toolbarActionClicks, "RxView.clicks(this).map(VoidToUnit)");
        // Toolbar clicks pass through throttleClicks before becoming a ToolbarActionClickEvent,
        // which handleEvent answers with logout.
        ViewExtensionsKt.throttleClicks(toolbarActionClicks).subscribe((Consumer<Unit>) it -> onToolbarActionClick(this, it));
        ScrollView sv_auth = (ScrollView) getViewById(R.id.sv_auth);
        Intrinsics.checkNotNullExpressionValue(sv_auth, "sv_auth");
        ViewExtensionsKt.makeVisible(sv_auth);
        FrameLayout fl_unauth = (FrameLayout) getViewById(R.id.fl_unauth);
        Intrinsics.checkNotNullExpressionValue(fl_unauth, "fl_unauth");
        ViewExtensionsKt.makeGone(fl_unauth);
        Switch sw_fingerprint = (Switch) getViewById(R.id.sw_fingerprint);
        Intrinsics.checkNotNullExpressionValue(sw_fingerprint, "sw_fingerprint");
        // Click events, unlike checked-change events, are not raised by setChecked, so
        // FingerprintCheckedObserver can update this switch without an event being sent back.
        Observable fingerprintClicks = RxView.clicks(sw_fingerprint).map(voidToUnit);
        Intrinsics.checkExpressionValueIsNotNull(fingerprintClicks, "RxView.clicks(this).map(VoidToUnit)");
        fingerprintClicks.subscribe((Consumer<Unit>) it -> onFingerprintSwitchClick(this, it));
        ((Switch) getViewById(R.id.sw_pin)).setOnCheckedChangeListener((button, isChecked) -> onPinCheckedChanged(this, button, isChecked));
        TextView tv_change_pin = (TextView) getViewById(R.id.tv_change_pin);
        Intrinsics.checkNotNullExpressionValue(tv_change_pin, "tv_change_pin");
        Observable changePinClicks = RxView.clicks(tv_change_pin).map(voidToUnit);
        Intrinsics.checkExpressionValueIsNotNull(changePinClicks, "RxView.clicks(this).map(VoidToUnit)");
        ViewExtensionsKt.throttleClicks(changePinClicks).subscribe((Consumer<Unit>) it -> onChangePinClick(this, it));
    }

    private static final void onToolbarActionClick(SettingsFragment fragment, Unit it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().getEvents().onNext(SettingsEvent.ToolbarActionClickEvent.INSTANCE);
    }

    private static final void onFingerprintSwitchClick(SettingsFragment fragment, Unit it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // CompoundButton toggles its checked state before calling click listeners, so isChecked()
        // here already reports the new position.
        fragment.getViewModel().getEvents().onNext(new SettingsEvent.FingerprintChangedEvent(((Switch) fragment.getViewById(R.id.sw_fingerprint)).isChecked()));
    }

    // The first change after restoring the pin state is skipped when suppressToggle is set.
    private static final void onPinCheckedChanged(SettingsFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Before the first pinChecked value after a resume has been applied, every change is
        // forwarded, whatever suppressToggle holds.
        if (fragment.initialState) {
            fragment.getViewModel().getEvents().onNext(new SettingsEvent.PinChangedEvent(isChecked));
        } else if (fragment.suppressToggle) {
            // Clearing the flag limits the skip to one change; the next one, such as a later tap,
            // is sent normally.
            fragment.suppressToggle = false;
        } else {
            fragment.getViewModel().getEvents().onNext(new SettingsEvent.PinChangedEvent(isChecked));
        }
    }

    private static final void onChangePinClick(SettingsFragment fragment, Unit it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().getEvents().onNext(SettingsEvent.ChangePinClickEvent.INSTANCE);
    }

    @Override
    protected void renderState(final SettingsState settingsState) {
        Intrinsics.checkNotNullParameter(settingsState, "state");
        class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            LoadingObserver() {
                super(1);
            }

            public void update(Boolean loading) {
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                if (loading) {
                    SettingsFragment.this.showProgress();
                } else {
                    SettingsFragment.this.hideProgress();
                }
            }

            @Override
            public Unit invoke(Boolean loading) {
                update(loading);
                return Unit.INSTANCE;
            }
        }
        // LoadingAction sets this to true and LoginStateAction sets it to false, which shows and
        // then hides the progress bar.
        observeWith(settingsState.getLoading(), new LoadingObserver());
        class LoginObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            LoginObserver() {
                super(1);
            }

            public void update(Boolean login) {
                Intrinsics.checkNotNullExpressionValue(login, "it");
                if (login) {
                    SettingsFragment.this.setupSettingsView();
                } else {
                    SettingsFragment.this.setupLoginView();
                }
            }

            @Override
            public Unit invoke(Boolean login) {
                update(login);
                return Unit.INSTANCE;
            }
        }
        // Until a LoginStateAction writes this LiveData it holds no value, so neither
        // setupSettingsView nor setupLoginView has been chosen.
        observeWith(settingsState.getLogin(), new LoginObserver());
        class UsernameObserver extends Lambda<Unit> implements Function1<String, Unit> {
            UsernameObserver() {
                super(1);
            }

            /**
             * The value is passed straight to setText, and a TextView shows an empty text for
             * null.
             */
            public void update(String str) {
                ((TextView) SettingsFragment.this.getViewById(R.id.tv_username)).setText(str);
            }

            @Override
            public Unit invoke(String str) {
                update(str);
                return Unit.INSTANCE;
            }
        }
        observeWith(settingsState.getUsername(), new UsernameObserver());
        class FingerprintVisibleObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            FingerprintVisibleObserver() {
                super(1);
            }

            public void update(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Follows fingerprintVisible, which handleAction writes from SetupAction directly
                // and from the pin flag for the two pin actions.
                if (bool) {
                    Switch sw_fingerprint = (Switch) SettingsFragment.this.getViewById(R.id.sw_fingerprint);
                    Intrinsics.checkNotNullExpressionValue(sw_fingerprint, "sw_fingerprint");
                    ViewExtensionsKt.makeVisible(sw_fingerprint);
                    return;
                }
                Switch sw_fingerprint2 = (Switch) SettingsFragment.this.getViewById(R.id.sw_fingerprint);
                Intrinsics.checkNotNullExpressionValue(sw_fingerprint2, "sw_fingerprint");
                ViewExtensionsKt.makeGone(sw_fingerprint2);
            }

            @Override
            public Unit invoke(Boolean bool) {
                update(bool);
                return Unit.INSTANCE;
            }
        }
        observeWith(settingsState.getFingerprintVisible(), new FingerprintVisibleObserver());
        class FingerprintCheckedObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            FingerprintCheckedObserver() {
                super(1);
            }

            public void update(Boolean checked) {
                Switch sw_fingerprint = (Switch) SettingsFragment.this.getViewById(R.id.sw_fingerprint);
                Intrinsics.checkNotNullExpressionValue(checked, "it");
                // The check above rejects null with an exception naming the value before
                // setChecked unboxes it.
                sw_fingerprint.setChecked(checked);
            }

            @Override
            public Unit invoke(Boolean checked) {
                update(checked);
                return Unit.INSTANCE;
            }
        }
        observeWith(settingsState.getFingerprintChecked(), new FingerprintCheckedObserver());
        class PinCheckedObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            PinCheckedObserver() {
                super(1);
            }

            public void update(Boolean bool) {
                // Only the first value after a resume sets suppressToggle. It is set only when
                // that value checks an unchecked switch, because setChecked with the switch's own
                // value does not fire the listener.
                if (SettingsFragment.this.isInitialState()) {
                    // Clearing initialState before setChecked below means the listener that call
                    // triggers already takes the suppressToggle branch.
                    SettingsFragment.this.setInitialState(false);
                    SettingsFragment settingsFragment = SettingsFragment.this;
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    settingsFragment.setSuppressToggle(bool.booleanValue() && !((Switch) settingsFragment.getViewById(R.id.sw_pin)).isChecked());
                }
                Switch sw_pin = (Switch) SettingsFragment.this.getViewById(R.id.sw_pin);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Example: switch off and first value true, so suppressToggle becomes true,
                // setChecked(true) fires onPinCheckedChanged, which clears the flag and sends
                // nothing; a later user tap then sends a PinChangedEvent as usual.
                sw_pin.setChecked(bool);
            }

            @Override
            public Unit invoke(Boolean bool) {
                update(bool);
                return Unit.INSTANCE;
            }
        }
        observeWith(settingsState.getPinChecked(), new PinCheckedObserver());
        class ChangePinVisibleObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ChangePinVisibleObserver() {
                super(1);
            }

            public void update(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Follows changePinVisible, which handleAction always writes with the same value
                // as pinChecked.
                if (bool) {
                    TextView tv_change_pin = (TextView) SettingsFragment.this.getViewById(R.id.tv_change_pin);
                    Intrinsics.checkNotNullExpressionValue(tv_change_pin, "tv_change_pin");
                    ViewExtensionsKt.makeVisible(tv_change_pin);
                    return;
                }
                TextView tv_change_pin2 = (TextView) SettingsFragment.this.getViewById(R.id.tv_change_pin);
                Intrinsics.checkNotNullExpressionValue(tv_change_pin2, "tv_change_pin");
                ViewExtensionsKt.makeGone(tv_change_pin2);
            }

            @Override
            public Unit invoke(Boolean bool) {
                update(bool);
                return Unit.INSTANCE;
            }
        }
        observeWith(settingsState.getChangePinVisible(), new ChangePinVisibleObserver());
    }

    /**
     * Runs when the login LiveData delivers false: hides the signed-in views and toolbar action,
     * fills the signed-out frame's image and texts, and wires the login button to LoginClickEvent,
     * which handleEvent answers with openLogin.
     */
    private final void setupLoginView() {
        TextView tv_toolbar_action = (TextView) getViewById(R.id.tv_toolbar_action);
        Intrinsics.checkNotNullExpressionValue(tv_toolbar_action, "tv_toolbar_action");
        ViewExtensionsKt.makeGone(tv_toolbar_action);
        ScrollView sv_auth = (ScrollView) getViewById(R.id.sv_auth);
        Intrinsics.checkNotNullExpressionValue(sv_auth, "sv_auth");
        ViewExtensionsKt.makeGone(sv_auth);
        FrameLayout fl_unauth = (FrameLayout) getViewById(R.id.fl_unauth);
        Intrinsics.checkNotNullExpressionValue(fl_unauth, "fl_unauth");
        ViewExtensionsKt.makeVisible(fl_unauth);
        ((ImageView) getViewById(R.id.iv_unauth)).setImageResource(R.drawable.ic_not_logged_in);
        ((TextView) getViewById(R.id.tv_unauth_title)).setText(getString(R.string.settings_not_logged_in_title));
        ((TextView) getViewById(R.id.tv_unauth_description)).setText(getString(R.string.settings_not_logged_in_description));
        ((TextView) getViewById(R.id.tv_version)).setText(getString(R.string.version, "1.0.0", "7"));
        Button b_login = (Button) getViewById(R.id.b_login);
        Intrinsics.checkNotNullExpressionValue(b_login, "b_login");
        Observable<Object> loginClicks = RxView.clicks(b_login);
        Observable loginActionClicks = loginClicks.map(VoidToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(loginActionClicks, "RxView.clicks(this).map(VoidToUnit)");
        ViewExtensionsKt.throttleClicks(loginActionClicks).subscribe((Consumer<Unit>) it -> onLoginClick(this, it));
    }

    private static final void onLoginClick(SettingsFragment fragment, Unit it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().getEvents().onNext(SettingsEvent.LoginClickEvent.INSTANCE);
    }

    /**
     * The toolbar action shows the log-out label, matching the ToolbarActionClickEvent it sends
     * being handled with logout.
     */
    private void bindTexts() {
        ((TextView) getViewById(R.id.tv_toolbar_title)).setText(getString(R.string.settings_toolbar_title));
        ((TextView) getViewById(R.id.tv_toolbar_action)).setText(getString(R.string.log_out));
    }
}
