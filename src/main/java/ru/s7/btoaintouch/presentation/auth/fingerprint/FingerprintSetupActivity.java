/*
 * Runs a screen that offers fingerprint login, turning clicks into view-model events and
 * view-model state into toolbar changes. Once the content view is set up, the activity binds three
 * buttons. Each button's throttled clicks push a FingerprintEvent into the view model's event
 * stream. The view model comes from initViewModel, which first opens a Koin scope. Every view
 * lookup goes through findViewCached, which remembers each view it finds by resource id.
 */
package ru.s7.btoaintouch.presentation.auth.fingerprint;

import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.arguments.ArgumentsKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;

import contract.FingerprintSetupViewModel;

import androidext.ComponentCallbacksKt;

import app.ui.extensions.ViewExtensionsKt;

import app.fingerprint.FingerprintEvent;
import app.fingerprint.FingerprintState;
import app.fingerprint.FingerprintViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import ru.s7.btoaintouch.R;

import ui.BaseVmActivity;

import androidext.ViewModelKt;

/**
 * Screen that offers turning fingerprint login on or off; every button only sends a
 * FingerprintEvent to the view model, and the view model's FingerprintState drives what is shown.
 */
public final class FingerprintSetupActivity extends BaseVmActivity<FingerprintSetupViewModel, FingerprintState> {
    /**
     * Filled lazily by findViewCached and keyed by layout resource id; nothing in this class ever
     * removes an entry.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public FingerprintSetupActivity() {
        super();
    }

    /**
     * Returned by getLayoutId, so the base activity inflates activity_fingerprint_setup.
     */
    private final int layoutId = R.layout.activity_fingerprint_setup;

    private final void setupImageFocus() {
        SimpleDraweeView image = (SimpleDraweeView) findViewCached(R.id.sdv_fingerprint);
        // The focus point is in relative coordinates, where (0.5, 0.5) is the image centre, so
        // cropping keeps the middle of the picture.
        image.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0.5f));
    }

    private final void bindButtons() {
        TextView tvTurnOff = (TextView) findViewCached(R.id.tv_turn_off);
        Intrinsics.checkNotNullExpressionValue(tvTurnOff, "tv_turn_off");
        // Clicks pass through throttleClicks, so rapid taps are collapsed and do not send several
        // turn-off events in a row.
        ViewExtensionsKt.throttleClicks(RxView.clicks(tvTurnOff)
                .map(VoidToUnit.INSTANCE))
                .subscribe(it -> onTurnOffClicked(FingerprintSetupActivity.this, it));

        Button bTurnOn = (Button) findViewCached(R.id.b_turn_on);
        Intrinsics.checkNotNullExpressionValue(bTurnOn, "b_turn_on");
        ViewExtensionsKt.throttleClicks(RxView.clicks(bTurnOn)
                .map(VoidToUnit.INSTANCE))
                .subscribe(it -> onTurnOnClicked(FingerprintSetupActivity.this, it));
    }

    /**
     * The Unit click value is ignored; a turn-off click sends CancelEvent, the same event the
     * toolbar back button sends.
     */
    private static final void onTurnOffClicked(FingerprintSetupActivity activity, Unit it) {
        activity.getViewModel().getEvents().onNext(FingerprintEvent.CancelEvent.INSTANCE);
    }

    /**
     * Only the turn-on button sends ContinueEvent; the view model decides what happens next.
     */
    private static final void onTurnOnClicked(FingerprintSetupActivity activity, Unit it) {
        activity.getViewModel().getEvents().onNext(FingerprintEvent.ContinueEvent.INSTANCE);
    }

    private final void bindBackButton() {
        ImageButton imbToolbarBack = (ImageButton) findViewCached(R.id.imb_toolbar_back);
        Intrinsics.checkNotNullExpressionValue(imbToolbarBack, "imb_toolbar_back");
        ViewExtensionsKt.throttleClicks(RxView.clicks(imbToolbarBack)
                .map(VoidToUnit.INSTANCE))
                .subscribe(it -> onToolbarBackClicked(FingerprintSetupActivity.this, it));
    }

    /**
     * The back arrow reuses CancelEvent, so the view model cannot tell it apart from the turn-off
     * text.
     */
    private static final void onToolbarBackClicked(FingerprintSetupActivity activity, Unit it) {
        activity.getViewModel().getEvents().onNext(FingerprintEvent.CancelEvent.INSTANCE);
    }

    /**
     * Back button visibility follows state.getDialogVisible(); hiding uses makeInvisible, so the
     * button keeps its space and the toolbar layout does not shift.
     */
    @Override
    protected void renderState(FingerprintState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        super.renderState(state);
        observeWith(state.getDialogVisible(), new Function1() {
            @Override
            public Object invoke(Object value) {
                // Kotlin calls the erased invoke(Object), so this bridge unboxes the Boolean,
                // delegates to the typed overload and returns Unit as the function type requires.
                this.invoke(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                if (it) {
                    ImageButton imbToolbarBack = (ImageButton) FingerprintSetupActivity.this.findViewCached(R.id.imb_toolbar_back);
                    Intrinsics.checkNotNullExpressionValue(imbToolbarBack, "imb_toolbar_back");
                    ViewExtensionsKt.makeVisible(imbToolbarBack);
                } else {
                    ImageButton imbToolbarBack = (ImageButton) FingerprintSetupActivity.this.findViewCached(R.id.imb_toolbar_back);
                    Intrinsics.checkNotNullExpressionValue(imbToolbarBack, "imb_toolbar_back");
                    ViewExtensionsKt.makeInvisible(imbToolbarBack);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    protected void setupContentView() {
        super.setupContentView();
        // Bindings run after super.setupContentView(), so every findViewCached lookup happens only
        // after the base class has done its setup.
        this.bindBackButton();
        this.setupImageFocus();
        this.bindButtons();
    }

    @Override
    protected void initViewModel() {
        // The named Koin scope is created before the view model is resolved, and the parameters
        // come from ArgumentsKt.factory().
        ComponentCallbacksKt.getKoin(this).createScope("FINGERPRINT_SCOPE");
        Function0 parameters = ArgumentsKt.factory();
        // The view model is requested by the FingerprintViewModel class and cast to
        // FingerprintSetupViewModel; if the returned instance does not implement that type, the
        // cast throws ClassCastException.
        FingerprintSetupViewModel viewModel = (FingerprintSetupViewModel) ViewModelKt.getViewModel(this, Reflection.getOrCreateKotlinClass(FingerprintViewModel.class), null, null, null, parameters);
        this.setViewModel(viewModel);
    }

    /**
     * On a cache miss this falls back to findViewById and stores only non-null results. An id
     * absent from the layout is therefore searched again on every call, and the method keeps
     * returning null for it.
     */
    public View findViewCached(int resId) {
        View view = this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            if (view != null) {
                this.viewCache.put(resId, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
