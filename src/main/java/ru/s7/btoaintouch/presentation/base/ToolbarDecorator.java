/*
 * Drives a search mode inside a toolbar as a lifecycle observer. setup must come first: it stores
 * the listener, then looks up the views, then binds the button clicks and the text watcher,
 * because both bindings read the view fields. Typed text updates searchText and cursorPosition,
 * reaches the listener and toggles the clear button. expanded, searchText and cursorPosition are
 * not reset by onDestroy. A later setup therefore restores the query, the cursor and the layout
 * that was showing. observeLifecycle registers this object so onDestroy runs at ON_DESTROY, which
 * disposes the text subscription and drops every view and listener reference.
 */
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

import ui.SearchListener;

/**
 * Adds an expandable search field to a toolbar: the title and search layouts swap with a circular
 * reveal, and typed text is forwarded to the SearchListener set in setup.
 */
public final class ToolbarDecorator implements ToolbarController {
    /**
     * Holds the text-change subscription; clear() at destroy disposes it but leaves the container
     * usable for a later setup.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only when a reveal animation ends, and read by bindViews to choose which layout starts
     * visible.
     */
    private boolean expanded;
    private Toolbar toolbar;
    private LinearLayout titleLayout;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageButton clearButton;
    private ImageButton openSearchButton;
    private ImageButton closeSearchButton;
    private SearchListener searchListener;
    /**
     * Updated on every text change and written back into the input by bindTextWatcher; it stays
     * null until the first change.
     */
    private String searchText;
    /**
     * Saved together with searchText, so it always fits inside the text restored with it.
     */
    private int cursorPosition;

    /**
     * Any findViewById here may return null, and every later use null-checks these fields, so a
     * missing id just turns off that part. If expanded is true, for example after the screen is
     * rebuilt, the search layout is shown at once without animation.
     */
    private final void bindViews(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.searchInput = toolbar.findViewById(R.id.searchInput);
        this.clearButton = toolbar.findViewById(R.id.clearButton);
        this.openSearchButton = toolbar.findViewById(R.id.openSearchButton);
        this.closeSearchButton = toolbar.findViewById(R.id.closeSearchButton);
        this.titleLayout = toolbar.findViewById(R.id.titleLayout);
        this.searchLayout = toolbar.findViewById(R.id.searchLayout);
        if (this.isExpanded()) {
            LinearLayout layout = this.titleLayout;
            if (layout != null) {
                ViewExtensionsKt.makeInvisible(layout);
            }

            layout = this.searchLayout;
            if (layout != null) {
                ViewExtensionsKt.makeVisible(layout);
            }
        } else {
            LinearLayout layout = this.titleLayout;
            if (layout != null) {
                ViewExtensionsKt.makeVisible(layout);
            }

            layout = this.searchLayout;
            if (layout != null) {
                ViewExtensionsKt.makeInvisible(layout);
            }
        }

    }

    private final void bindTextWatcher(String hint) {
        EditText input = this.searchInput;
        if (input != null) {
            // Restored text is written before the subscription is made, and skipInitialValue drops
            // the current value, so restoring does not send the old query again.
            input.setText(this.searchText);
            // setSelection throws if the position exceeds the text length; it is safe here only
            // because cursorPosition was stored with the same text.
            input.setSelection(this.cursorPosition);
            input.setHint(hint);
            InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(input);
            Intrinsics.checkExpressionValueIsNotNull(textChanges, "RxTextView.textChanges(this)");
            this.disposables.add(textChanges.skipInitialValue()
                    .map(sequence -> charSequenceToString(sequence))
                    .subscribe(text -> onSearchTextChanged(ToolbarDecorator.this, input, text)));
        }

    }

    private static final String charSequenceToString(CharSequence sequence) {
        return sequence.toString();
    }

    /**
     * Steps run in order: store text and cursor, notify the listener, then toggle the clear
     * button. Typing "a" makes the button visible. Emptying the field uses makeGone, so the button
     * gives up its space.
     */
    private static final void onSearchTextChanged(ToolbarDecorator decorator, EditText editText, String text) {
        decorator.searchText = text;
        decorator.cursorPosition = editText.getSelectionStart();

        if (decorator.searchListener != null) {
            SearchListener listener = decorator.searchListener;
            Intrinsics.checkNotNullExpressionValue(text, "it");
            listener.onSearchTextChanged(text);
        }

        boolean isEmpty = text.length() == 0;
        if (isEmpty) {
            ImageButton button = decorator.clearButton;
            if (button != null) {
                ViewExtensionsKt.makeGone(button);
            }

        } else {
            ImageButton button = decorator.clearButton;
            if (button != null) {
                ViewExtensionsKt.makeVisible(button);
            }

        }
    }

    /**
     * Each button is bound only if bindViews found it, and its clicks are throttled so rapid taps
     * collapse.
     */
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

    private static final void onOpenSearchClicked(ToolbarDecorator decorator, Unit click) {
        decorator.openSearch();
    }

    private static final void onCloseSearchClicked(ToolbarDecorator decorator, Unit click) {
        // clearSearch() empties the field first, then closeSearch() collapses the search layout.
        decorator.clearSearch();
        decorator.closeSearch();
    }

    /**
     * Clearing reuses clearSearch(), which empties the text and hides the clear button; the text
     * change it causes also reaches the listener with an empty string.
     */
    private static final void onClearClicked(ToolbarDecorator decorator, Unit click) {
        decorator.clearSearch();
    }

    /**
     * The reveal grows from the toolbar's right edge at half its bottom coordinate. Its end radius
     * is the toolbar diagonal, so the circle covers the full width from that edge; a 1080 by 168
     * toolbar gives hypot ≈ 1093. The search layout is made visible before start so the growing
     * circle can be seen, and the title is hidden only at the end.
     */
    private final void openSearch() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            int x = toolbar.getRight();
            int y = toolbar.getBottom() / 2;
            float endRadius = (float)Math.hypot(toolbar.getWidth(), toolbar.getHeight());
            // The centre comes from the toolbar's position in its parent while the reveal applies
            // to searchLayout; y equals half the height only when the toolbar's top is 0.
            Animator searchAnimator = ViewAnimationUtils.createCircularReveal(this.searchLayout, x, y, 0.0F, endRadius);
            searchAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    LinearLayout layout = ToolbarDecorator.this.titleLayout;
                    if (layout != null) {
                        ViewExtensionsKt.makeInvisible(layout);
                    }

                    EditText input = ToolbarDecorator.this.searchInput;
                    if (input != null) {
                        ViewExtensionsKt.showKeyboard(input);
                    }

                    // The expanded flag changes only when the animation ends, so isExpanded stays
                    // false while the reveal is running.
                    ToolbarDecorator.this.setExpanded(true);
                }
            });
            LinearLayout layout = this.searchLayout;
            if (layout != null) {
                ViewExtensionsKt.makeVisible(layout);
            }

            searchAnimator.start();
        }

    }

    @Override
    public boolean hasSearchText() {
        // Returns true only when the input exists and holds at least one character; a missing
        // input counts as no text.
        EditText input = this.searchInput;
        CharSequence text;
        if (input != null) {
            text = input.getText();
        } else {
            text = null;
        }

        if (text != null) {
            if (text.length() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mirrors openSearch, shrinking from the left edge with the radius going from the diagonal
     * down to 0. The layout swap, keyboard hiding and expanded = false all wait until the
     * animation ends.
     */
    @Override
    public void closeSearch() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            int x = toolbar.getLeft();
            int y = toolbar.getBottom() / 2;
            float startRadius = (float)Math.hypot(toolbar.getWidth(), toolbar.getHeight());
            Animator searchAnimator = ViewAnimationUtils.createCircularReveal(this.searchLayout, x, y, startRadius, 0.0F);
            searchAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    LinearLayout layout = ToolbarDecorator.this.searchLayout;
                    if (layout != null) {
                        ViewExtensionsKt.makeInvisible(layout);
                    }

                    layout = ToolbarDecorator.this.titleLayout;
                    if (layout != null) {
                        ViewExtensionsKt.makeVisible(layout);
                    }

                    EditText input = ToolbarDecorator.this.searchInput;
                    if (input != null) {
                        ViewExtensionsKt.hideKeyboard(input);
                    }

                    ToolbarDecorator.this.setExpanded(false);
                }
            });
            searchAnimator.start();
        }

    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void clearSearch() {
        // setText("") fires the text-change stream, which repeats the listener call and
        // clear-button hiding through onSearchTextChanged.
        EditText input = this.searchInput;
        if (input != null) {
            input.setText("");
        }

        // The clear button is hidden here directly as well, so it disappears even if there is no
        // input to fire a change.
        ImageButton button = this.clearButton;
        if (button != null) {
            ViewExtensionsKt.makeGone(button);
        }

    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        lifecycle.addObserver(this);
    }

    /**
     * The three non-null checks run before anything is stored, so bad arguments fail before any
     * binding happens.
     */
    @Override
    public void setup(SearchListener searchListener, Toolbar toolbar, String hint) {
        Intrinsics.checkNotNullParameter(searchListener, "searchListener");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.searchListener = searchListener;
        this.bindViews(toolbar);
        this.bindClicks();
        this.bindTextWatcher(hint);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.disposables.clear();
        this.searchListener = null;
        this.toolbar = null;
        this.searchInput = null;
        this.clearButton = null;
        this.openSearchButton = null;
        this.closeSearchButton = null;
        this.titleLayout = null;
        this.searchLayout = null;
    }
}
