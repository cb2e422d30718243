/*
 * Renders one article category as a chip made of two stacked labels: a tinted enabled label and a
 * disabled-style one. Which one is visible follows the highlighted flag. Clicking either label
 * plays a circular reveal, and when it ends the flag is flipped and the new value is reported to
 * the ToggleListener with the category id. updateSelection lets the owner push a selection in; it
 * sets the flag directly, with no animation and no report.
 */
package app.articles.filter;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.article.ArticleCategory;
import ru.s7.btoaintouch.R;
import app.ui.extensions.ViewExtensionsKt;
import app.views.ToggleListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.jakewharton.rxbinding2.internal.VoidToUnit;

import kotlin.Unit;

@SuppressLint({"ViewConstructor"})
public final class CategoryFilterView extends FrameLayout implements SelectableFilterItem {

   // Supplies the id used for reporting and selection checks, the name shown on both labels and
   // the tint colour.
   private final ArticleCategory category;
   // Told the new highlighted value after each finished toggle animation.
   private final ToggleListener filterView;
   // Starts false, so a new chip shows its disabled label until a selection is pushed in or the
   // user toggles it.
   private boolean highlighted;
   // Maps view ids to children already found, so each findViewById happens once per id.
   public Map<Integer, View> viewCache;

   public CategoryFilterView(Context context, ArticleCategory category, ToggleListener articlesFilterView) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(articlesFilterView, "articlesFilterView");
      viewCache = new LinkedHashMap<>();
      this.category = category;
      this.filterView = articlesFilterView;
      LayoutInflater.from(context).inflate(R.layout.view_category_filter, this, true);
      Drawable background = ContextCompat.getDrawable(context, R.drawable.category_chip);
      // getDrawable can return null; the tint is then skipped and the enabled label gets a null
      // background.
      if (background != null) {
         background.setTint(category.getColor());
      }

      ((TextView)this.findCachedView(R.id.tv_article_category_enabled)).setBackground(background);
      ((TextView)this.findCachedView(R.id.tv_article_category_disabled)).setBackground(ContextCompat.getDrawable(context, R.drawable.category_chip_disabled));
      ((TextView)this.findCachedView(R.id.tv_article_category_enabled)).setText(category.getName());
      ((TextView)this.findCachedView(R.id.tv_article_category_disabled)).setText(category.getName());
      TextView enabledView = (TextView)this.findCachedView(R.id.tv_article_category_enabled);
      Intrinsics.checkNotNullExpressionValue(enabledView, "tv_article_category_enabled");
      // Clicks are mapped to Unit and throttled by throttleClicks, so rapid taps do not start
      // overlapping toggle animations.
      Observable enabledClicks = RxView.clicks(enabledView).map(VoidToUnit.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(enabledClicks, "RxView.clicks(this).map(VoidToUnit)");
      Observable throttledClicks = ViewExtensionsKt.throttleClicks(enabledClicks);
      throttledClicks.subscribe((Consumer<Unit>) unit -> onEnabledClicked(this, unit));
      TextView disabledView = (TextView)this.findCachedView(R.id.tv_article_category_disabled);
      Intrinsics.checkNotNullExpressionValue(disabledView, "tv_article_category_disabled");
      // The disabled label gets the same throttled wiring, with the label roles swapped in the
      // handler.
      Observable disabledClicks = RxView.clicks(disabledView).map(VoidToUnit.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(disabledClicks, "RxView.clicks(this).map(VoidToUnit)");
      throttledClicks = ViewExtensionsKt.throttleClicks(disabledClicks);
      throttledClicks.subscribe((Consumer<Unit>) unit -> onDisabledClicked(this, unit));
      // Applies the initial false flag: enabled label gone, disabled label visible.
      this.updateVisibility();
   }

   // The clicked disabled label is passed first and the enabled label second, mirroring
   // onEnabledClicked.
   private static final void onDisabledClicked(CategoryFilterView owner, Unit it) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      TextView disabledView = (TextView)owner.findCachedView(R.id.tv_article_category_disabled);
      Intrinsics.checkNotNullExpressionValue(disabledView, "tv_article_category_disabled");
      TextView enabledView = (TextView)owner.findCachedView(R.id.tv_article_category_enabled);
      Intrinsics.checkNotNullExpressionValue(enabledView, "tv_article_category_enabled");
      owner.animateToggle(disabledView, enabledView, owner.category);
   }

   // The clicked enabled label is passed first, so the animation works on the visible label.
   private static final void onEnabledClicked(CategoryFilterView owner, Unit it) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      TextView enabledView = (TextView)owner.findCachedView(R.id.tv_article_category_enabled);
      Intrinsics.checkNotNullExpressionValue(enabledView, "tv_article_category_enabled");
      TextView disabledView = (TextView)owner.findCachedView(R.id.tv_article_category_disabled);
      Intrinsics.checkNotNullExpressionValue(disabledView, "tv_article_category_disabled");
      owner.animateToggle(enabledView, disabledView, owner.category);
   }

   // Circular reveal between the two labels; flips the highlight and reports it when done.
   private final void animateToggle(final View revealView, final View hideView, final ArticleCategory category) {
      // The centre is taken as half of the first view's right and bottom edges. The radius is its
      // diagonal: for a 300 by 100 view, hypot gives about 316.2, enough to cover the view from
      // any inside point.
      int cx = revealView.getRight() / 2;
      int cy = revealView.getBottom() / 2;
      float radius = (float)Math.hypot(revealView.getWidth(), revealView.getHeight());
      boolean isHighlighted = this.highlighted;
      View target;
      float startRadius;
      float endRadius;
      // When highlighted, the clicked, visible view shrinks from the full radius to 0. Otherwise
      // the other view grows from 0 to the full radius over the clicked one. In both cases the
      // label that was hidden ends up showing.
      if (isHighlighted) {
         target = revealView;
         startRadius = radius;
         endRadius = 0.0F;
      } else {
         target = hideView;
         startRadius = 0.0F;
         endRadius = radius;
      }

      Animator anim = ViewAnimationUtils.createCircularReveal(target, cx, cy, startRadius, endRadius);
      anim.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            super.onAnimationEnd(animation);
            // At the end the clicked view is hidden, then the flag is flipped, which reruns
            // updateVisibility. Only after that is the listener called, so it receives the new
            // flag value.
            ViewExtensionsKt.makeGone(revealView);
            CategoryFilterView.this.setHighlighted(CategoryFilterView.this.getHighlighted() ^ true);
            CategoryFilterView.getFilterView(CategoryFilterView.this).setCategorySelected(category.getId(), CategoryFilterView.this.getHighlighted());
         }
      });
      // The other view is made visible before the animation starts, so a growing reveal has
      // content to draw and a shrinking one uncovers it.
      ViewExtensionsKt.makeVisible(hideView);
      anim.start();
   }

   // Static accessor for the listener, used by the animation callback.
   public static final ToggleListener getFilterView(CategoryFilterView view) {
      return view.filterView;
   }

   // Keeps exactly one label visible: the enabled label when highlighted, otherwise the disabled
   // one.
   private final void updateVisibility() {
      TextView enabledView;
      TextView disabledView;
      if (this.highlighted) {
         enabledView = (TextView)this.findCachedView(R.id.tv_article_category_enabled);
         Intrinsics.checkNotNullExpressionValue(enabledView, "tv_article_category_enabled");
         ViewExtensionsKt.makeVisible(enabledView);
         disabledView = (TextView)this.findCachedView(R.id.tv_article_category_disabled);
         Intrinsics.checkNotNullExpressionValue(disabledView, "tv_article_category_disabled");
         ViewExtensionsKt.makeGone(disabledView);
      } else {
         enabledView = (TextView)this.findCachedView(R.id.tv_article_category_enabled);
         Intrinsics.checkNotNullExpressionValue(enabledView, "tv_article_category_enabled");
         ViewExtensionsKt.makeGone(enabledView);
         disabledView = (TextView)this.findCachedView(R.id.tv_article_category_disabled);
         Intrinsics.checkNotNullExpressionValue(disabledView, "tv_article_category_disabled");
         ViewExtensionsKt.makeVisible(disabledView);
      }
   }

   // Looks a child view up once and keeps it in the cache by id.
   public View findCachedView(int id) {
      Map<Integer, View> viewCache = this.viewCache;
      View view = viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         // A missing id returns null and is not cached, so a later call looks it up again.
         if (view != null) {
            viewCache.put(id, view);
         } else {
            view = null;
         }
      }
      return view;
   }

   public final boolean getHighlighted() {
      return this.highlighted;
   }

   // Refreshes visibility at once without animation and without calling the listener.
   public final void setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
      this.updateVisibility();
   }

   @Override
   public void updateSelection(Set<Integer> selectedIds) {
      Intrinsics.checkNotNullParameter(selectedIds, "selectedIds");
      this.setHighlighted(selectedIds.contains(this.category.getId()));
   }
}
