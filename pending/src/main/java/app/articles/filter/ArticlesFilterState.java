package app.articles.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.b0_2;

import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.mvi.state.MviState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

/**
 * Holds the filter screen's observable values; the screen reads them and the presenter writes
 * them.
 */
public final class ArticlesFilterState implements MviState {

   private final b0_2<List<ArticleCategory>> categories;
   private final b0_2<Boolean> loading;
   private final b0_2<List<ArticleModule>> modules;
   private final b0_2<Set<Integer>> selectedCategoryIds;
   private final b0_2<Set<Integer>> selectedModuleIds;

   public ArticlesFilterState() {
      // Mask 31 sets all five bits, so every holder starts new and empty.
      this((b0_2)null, (b0_2)null, (b0_2)null, (b0_2)null, (b0_2)null, 31, (DefaultConstructorMarker)null);
   }

   public ArticlesFilterState(b0_2<List<ArticleCategory>> categories, b0_2<List<ArticleModule>> modules, b0_2<Set<Integer>> selectedCategoryIds, b0_2<Set<Integer>> selectedModuleIds, b0_2<Boolean> loading) {
      Intrinsics.checkNotNullParameter(categories, "categories");
      Intrinsics.checkNotNullParameter(modules, "modules");
      Intrinsics.checkNotNullParameter(selectedCategoryIds, "selectedCategoryIds");
      Intrinsics.checkNotNullParameter(selectedModuleIds, "selectedModuleIds");
      Intrinsics.checkNotNullParameter(loading, "loading");
      super();
      this.categories = categories;
      this.modules = modules;
      this.selectedCategoryIds = selectedCategoryIds;
      this.selectedModuleIds = selectedModuleIds;
      this.loading = loading;
   }

   // Each set bit in mask replaces the matching argument with a new holder.
   public ArticlesFilterState(b0_2 categories, b0_2 modules, b0_2 selectedCategoryIds, b0_2 selectedModuleIds, b0_2 loading, int mask, DefaultConstructorMarker marker) {
      // Bits map to arguments in order: 1 categories, 2 modules, 4 selected category ids, 8
      // selected module ids, 16 loading.
      if ((mask & 1) != 0) {
         categories = new b0_2();
      }

      if ((mask & 2) != 0) {
         modules = new b0_2();
      }

      if ((mask & 4) != 0) {
         selectedCategoryIds = new b0_2();
      }

      if ((mask & 8) != 0) {
         selectedModuleIds = new b0_2();
      }

      if ((mask & 16) != 0) {
         loading = new b0_2();
      }

      this(categories, modules, selectedCategoryIds, selectedModuleIds, loading);
   }

   public final b0_2<List<ArticleCategory>> getCategories() {
      return this.categories;
   }

   public final b0_2<Boolean> getLoading() {
      return this.loading;
   }

   public final b0_2<List<ArticleModule>> getModules() {
      return this.modules;
   }

   public final b0_2<Set<Integer>> getSelectedCategoryIds() {
      return this.selectedCategoryIds;
   }

   public final b0_2<Set<Integer>> getSelectedModuleIds() {
      return this.selectedModuleIds;
   }
}
