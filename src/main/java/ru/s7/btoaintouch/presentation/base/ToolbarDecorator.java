package ru.s7.btoaintouch.presentation.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import app.ui.extensions.ViewExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.R;

import app.toolbar.ToolbarController;

import ui.ScreenRoutable;

/**
 * Adds an expandable search field to a toolbar: the title and search layouts swap with a circular
 * reveal, and typed text is forwarded to the ScreenRoutable set in setup.
 */
public final class ToolbarDecorator implements ToolbarController {
    /**
     * Holds only the text-change subscription; the click subscriptions from bindClicks are not
     * added here, so clearing it on destroy does not end them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean expanded;
    private Toolbar toolbar;
    private LinearLayout titleLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageButton clearButton;
    private ImageButton openSearchButton;
    private ImageButton closeSearchButton;
    private ScreenRoutable searchListener;
    /**
     * Search text and cursor position survive a later setup call, so bindTextWatcher can restore
     * what was typed.
     */
    private String searchText;
    private int cursorPosition;

    private final void bindViews(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.searchInput = (EditText)toolbar.findViewById(R.id.searchInput);
        this.clearButton = (ImageButton)toolbar.findViewById(R.id.clearButton);
        this.openSearchButton = (ImageButton)toolbar.findViewById(R.id.openSearchButton);
        this.closeSearchButton = (ImageButton)toolbar.findViewById(R.id.closeSearchButton);
        this.titleLayout = (LinearLayout)toolbar.findViewById(R.id.titleLayout);
        this.searchLayout = (LinearLayout)toolbar.findViewById(R.id.searchLayout);
        // The layouts are made to match the expanded flag at bind time, with no animation, so a
        // rebound toolbar opens in the state it was left in.
        if (this.isActive()) {
            LinearLayout layout = this.titleLayout;
            if (layout != null) {
                ViewExtensionsKt.makeInvisible((View)layout);
            }

            layout = this.searchLayout;
            if (layout != null) {
                ViewExtensionsKt.makeVisible((View)layout);
            }
        } else {
            LinearLayout layout = this.titleLayout;
            if (layout != null) {
                ViewExtensionsKt.makeVisible((View)layout);
            }

            layout = this.searchLayout;
            if (layout != null) {
                ViewExtensionsKt.makeInvisible((View)layout);
            }
        }

    }

    private final void bindTextWatcher(String hint) {
        EditText input = this.searchInput;
        if (input != null) {
            EditText editText = input;
            // Restored text is written before the subscription is made, and skipInitialValue drops
            // the current value, so restoring does not route the old query again.
            editText.setText(this.searchText);
            editText.setSelection(this.cursorPosition);
            editText.setHint((CharSequence)hint);
            CompositeDisposable disposables = this.disposables;
            InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(editText);
            Intrinsics.checkExpressionValueIsNotNull(textChanges, "RxTextView.textChanges(this)");
            disposables.add(textChanges.skipInitialValue()
                    .map(sequence -> charSequenceToString(sequence))
                    .subscribe(text -> onSearchTextChanged(ToolbarDecorator.this, editText, text)));
        }

    }

    private static final String charSequenceToString(CharSequence it) {
        return it.toString();
    }

    private static final void onSearchTextChanged(ToolbarDecorator $this, EditText $editText, String text) {
        $this.searchText = text;
        // The cursor position is saved with each change so a rebind can put it back with
        // setSelection.
        $this.cursorPosition = $editText.getSelectionStart();

        String it;
        if ($this.searchListener != null) {
            ScreenRoutable listener = $this.searchListener;
            Intrinsics.checkNotNullExpressionValue(text, "it");
            listener.route(text);
        }

        it = text;

        // The clear button is shown only while there is text; makeGone removes its space when the
        // field is empty.
        boolean isEmpty = ((CharSequence)it).length() == 0;
        if (isEmpty) {
            ImageButton button = $this.clearButton;
            if (button != null) {
                ViewExtensionsKt.makeGone((View)button);
            }

        } else {
            ImageButton button = $this.clearButton;
            if (button != null) {
                ViewExtensionsKt.makeVisible((View)button);
            }

        }
    }

    private final void bindClicks() {
        ImageButton clickable = this.openSearchButton;
        if (clickable != null) {

            ViewExtensionsKt.throttleClicks(RxView.clicks(clickable)
                    .map(VoidToUnit.INSTANCE))
                    .subscribe((Unit t)  -> onOpenSearchClicked(ToolbarDecorator.this, t));
        }

        clickable = this.closeSearchButton;
        if (clickable != null) {

            ViewExtensionsKt.throttleClicks(RxView.clicks(clickable)
                    .map(VoidToUnit.INSTANCE))
                    .subscribe((Unit t)  -> onCloseSearchClicked(ToolbarDecorator.this, t));
        }

        clickable = this.clearButton;
        if (clickable != null) {

            ViewExtensionsKt.throttleClicks(RxView.clicks(clickable)
                    .map(VoidToUnit.INSTANCE))
                    .subscribe((Unit t)  -> onClearClicked(ToolbarDecorator.this, t));
        }

    }

    private static final void onOpenSearchClicked(ToolbarDecorator $this, Unit it) {
        $this.openSearch();
    }

    private static final void onCloseSearchClicked(ToolbarDecorator $this, Unit it) {
        // show() empties the field first, then hide() collapses the search layout.
        $this.show();
        $this.hide();
    }

    /**
     * Clearing reuses show(), which empties the text and hides the clear button; the text change
     * it causes also reaches the listener with an empty string.
     */
    private static final void onClearClicked(ToolbarDecorator $this, Unit it) {
        $this.show();
    }

    private final void openSearch() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            Toolbar tl = toolbar;
            // The reveal starts at the toolbar's right edge, vertically centred; the end radius is
            // the toolbar diagonal, so the circle covers the whole bar from any edge point. For a
            // 1080 by 168 toolbar that is about 1093.
            int x = tl.getRight();
            int y = tl.getBottom() / 2;
            float endRadius = (float)Math.hypot((double)tl.getWidth(), (double)tl.getHeight());
            Animator searchAnimator = ViewAnimationUtils.createCircularReveal((View)this.searchLayout, x, y, 0.0F, endRadius);
            searchAnimator.addListener((Animator.AnimatorListener)(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    LinearLayout layout = ToolbarDecorator.this.titleLayout;
                    if (layout != null) {
                        ViewExtensionsKt.makeInvisible((View)layout);
                    }

                    EditText input = ToolbarDecorator.this.searchInput;
                    if (input != null) {
                        ViewExtensionsKt.showKeyboard(input);
                    }

                    // The expanded flag changes only when the animation ends, so isActive stays
                    // false while the reveal is running.
                    ToolbarDecorator.this.setExpanded(true);
                }
            }));
            // The search layout is made visible before start so the reveal has something to draw;
            // the title is hidden only after the animation finishes.
            LinearLayout layout = this.searchLayout;
            if (layout != null) {
                ViewExtensionsKt.makeVisible((View)layout);
            }

            searchAnimator.start();
        }

    }

    public static final EditText access$getSearchInput$p(ToolbarDecorator $this) {
        return $this.searchInput;
    }

    public static final LinearLayout access$getSearchLayout$p(ToolbarDecorator $this) {
        return $this.searchLayout;
    }

    public static final LinearLayout access$getTitleLayout$p(ToolbarDecorator $this) {
        return $this.titleLayout;
    }

    /**
     * Reports true only when the search field exists and holds at least one character, independent
     * of whether the layout is expanded.
     */
    @Override
    public boolean isVisible() {
        EditText input = this.searchInput;
        CharSequence text;
        if (input != null) {
            text = input.getText();
        } else {
            text = null;
        }

        CharSequence it = text;

        if (it != null) {
            if (it.length() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void hide() {
        View toolbarView = (View)this.toolbar;
        if (toolbarView != null) {
            View tl = toolbarView;
            // The collapse centre is on the left edge, unlike openSearch, which reveals from the
            // right.
            int x = tl.getLeft();
            int y = tl.getBottom() / 2;
            float startRadius = (float)Math.hypot((double)tl.getWidth(), (double)tl.getHeight());
            Animator searchAnimator = ViewAnimationUtils.createCircularReveal((View)this.searchLayout, x, y, startRadius, 0.0F);
            searchAnimator.addListener((Animator.AnimatorListener)(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    LinearLayout layout = ToolbarDecorator.this.searchLayout;
                    if (layout != null) {
                        ViewExtensionsKt.makeInvisible((View)layout);
                    }

                    layout = ToolbarDecorator.this.titleLayout;
                    if (layout != null) {
                        ViewExtensionsKt.makeVisible((View)layout);
                    }

                    EditText input = ToolbarDecorator.this.searchInput;
                    if (input != null) {
                        ViewExtensionsKt.hideKeyboard(input);
                    }

                    ToolbarDecorator.this.setExpanded(false);
                }
            }));
            searchAnimator.start();
        }

    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isActive() {
        return this.expanded;
    }

    @Override
    public void show() {
        EditText input = this.searchInput;
        if (input != null) {
            // Setting the text to empty triggers the text watcher, so the listener receives an
            // empty query.
            input.setText((CharSequence)"");
        }

        ImageButton button = this.clearButton;
        if (button != null) {
            ViewExtensionsKt.makeGone((View)button);
        }

    }

    @Override
    public void setListener(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // This object must be registered as an observer for onDestroy to run and release the
        // views.
        lifecycle.addObserver(this);
    }

    @Override
    public void setup(ScreenRoutable searchListener, Toolbar toolbar, String hint) {
        Intrinsics.checkNotNullParameter(searchListener, "searchListener");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.searchListener = searchListener;
        // The order matters: views must be bound before clicks and the text watcher are attached,
        // since both skip any view that is still null.
        this.bindViews(toolbar);
        this.bindClicks();
        this.bindTextWatcher(hint);
    }

    /**
     * Releases the subscription and every view reference so the toolbar and listener are not kept
     * alive after the screen is destroyed; searchText and cursorPosition are kept.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.disposables.clear();
        this.searchListener = (ScreenRoutable)null;
        this.toolbar = (Toolbar)null;
        this.searchInput = (EditText)null;
        this.clearButton = (ImageButton)null;
        this.openSearchButton = (ImageButton)null;
        this.closeSearchButton = (ImageButton)null;
        this.titleLayout = (LinearLayout)null;
        this.searchLayout = (LinearLayout)null;
    }
}
