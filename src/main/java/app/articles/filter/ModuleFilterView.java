/*
 * Renders one article module as a labelled checkbox. Each click reports the module id and the
 * checkbox's checked state to a ToggleListener, and updateSelection sets the checkbox from a set
 * of selected module ids without reporting back.
 */
package app.articles.filter;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import app.article.ArticleModule;
import ru.s7.btoaintouch.R;
import app.views.ToggleListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.jakewharton.rxbinding2.internal.VoidToUnit;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

@SuppressLint({"ViewConstructor"})
public final class ModuleFilterView extends FrameLayout implements SelectableFilterItem {

   // Maps view ids to children already found; here it only ever holds the checkbox.
   public Map<Integer, View> viewCache;
   private final ArticleModule module;
   private final ToggleListener filterView;

   public ModuleFilterView(Context context, ArticleModule module, ToggleListener articlesFilterView) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(module, "module");
      Intrinsics.checkNotNullParameter(articlesFilterView, "articlesFilterView");
      viewCache = new LinkedHashMap<>();
      this.module = module;
      this.filterView = articlesFilterView;
      LayoutInflater.from(context).inflate(R.layout.view_module_filter, this, true);
      ((CheckBox)this.findCachedView(R.id.chb)).setText(module.getName());
      CheckBox checkBox = (CheckBox)this.findCachedView(R.id.chb);
      Intrinsics.checkNotNullExpressionValue(checkBox, "chb");
      Observable clicks = RxView.clicks(checkBox).map(VoidToUnit.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(VoidToUnit)");
      // A CompoundButton toggles its checked state before its click listener runs, so the handler
      // reads the new value. Unlike the category chip, these clicks are not throttled.
      clicks.subscribe((Consumer<Unit>) unit -> onCheckboxClicked(this, unit));
   }

   private static final void onCheckboxClicked(ModuleFilterView owner, Unit it) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      ToggleListener filterView = owner.filterView;
      int moduleId = owner.module.getId();
      CheckBox checkBox = (CheckBox)owner.findCachedView(R.id.chb);
      // Reports the state the user just produced, for example id 3 and true after ticking an
      // unticked box.
      filterView.setModuleSelected(moduleId, checkBox.isChecked());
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

   @Override
   public void updateSelection(Set<Integer> selectedIds) {
      Intrinsics.checkNotNullParameter(selectedIds, "selectedIds");
      ((CheckBox)this.findCachedView(R.id.chb)).setChecked(selectedIds.contains(this.module.getId()));
   }
}
