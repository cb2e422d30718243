/*
 * Shows how many PIN digits have been entered by enabling the first N indicator children of
 * ll_pin_indicators. The view inflates view_pin_progress into itself and starts at zero progress.
 * It finds views through the same lazy resource-id cache the screens use.
 */
package ru.s7.btoaintouch.presentation.auth.pin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import pin.PinProgress;

import ru.s7.btoaintouch.R;

public final class PinProgressView extends FrameLayout implements PinProgress {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PinProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_pin_progress, this, true);
        // Inflating with attachToRoot true places the layout under this FrameLayout, and
        // setProgress(0) then starts every indicator disabled.
        this.setProgress(0);
    }

    @Override
    public void setProgress(int progress) {
        int childCount = ((LinearLayout)this.findViewCached(R.id.ll_pin_indicators)).getChildCount();
        // An empty indicator row leaves nothing to update, so the method returns at once.
        if (childCount <= 0) return;
        int index = 0;

        for(int count = childCount; index < count; index++) {
            View child = ((LinearLayout)this.findViewCached(R.id.ll_pin_indicators)).getChildAt(index);
            // With 4 indicators and progress 2, indices 0 and 1 are enabled and 2 and 3 are
            // disabled. Progress at or above the child count enables all of them, and zero or a
            // negative value disables all.
            child.setEnabled(index < progress);
        }
    }

    /**
     * Caches only non-null findViewById results, so a missing id is searched again on each call.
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
