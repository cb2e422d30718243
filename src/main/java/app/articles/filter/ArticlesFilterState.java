/*
 * Holds the article filter screen's observable state in five LiveData holders: available
 * categories, available modules, selected category ids, selected module ids and a loading flag.
 * The fields are final, so the state changes by setting values on the holders rather than by
 * swapping them. Views observe each holder on its own.
 */
package app.articles.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.MutableLiveData;

import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.state.MviState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class ArticlesFilterState implements MviState {

   private final MutableLiveData<List<ArticleCategory>> categories;
   private final MutableLiveData<Boolean> loading;
   private final MutableLiveData<List<ArticleModule>> modules;
   private final MutableLiveData<Set<Integer>> selectedCategoryIds;
   private final MutableLiveData<Set<Integer>> selectedModuleIds;

   /**
    * Mask 31 is binary 11111, so all five null arguments are replaced with new, empty holders
    * whose value starts as null.
    */
   public ArticlesFilterState() {
      this(null, null, null, null, null, 31, null);
   }

   /**
    * Each holder must be non-null or the constructor throws NullPointerException. The holders are
    * stored as given, so anyone else holding them shares this state.
    */
   public ArticlesFilterState(MutableLiveData<List<ArticleCategory>> categories, MutableLiveData<List<ArticleModule>> modules, MutableLiveData<Set<Integer>> selectedCategoryIds, MutableLiveData<Set<Integer>> selectedModuleIds, MutableLiveData<Boolean> loading) {
      super();
      Intrinsics.checkNotNullParameter(categories, "categories");
      Intrinsics.checkNotNullParameter(modules, "modules");
      Intrinsics.checkNotNullParameter(selectedCategoryIds, "selectedCategoryIds");
      Intrinsics.checkNotNullParameter(selectedModuleIds, "selectedModuleIds");
      Intrinsics.checkNotNullParameter(loading, "loading");
      this.categories = categories;
      this.modules = modules;
      this.selectedCategoryIds = selectedCategoryIds;
      this.selectedModuleIds = selectedModuleIds;
      this.loading = loading;
   }

   // Each set bit in mask replaces the matching argument with a new holder.
   public ArticlesFilterState(MutableLiveData categories, MutableLiveData modules, MutableLiveData selectedCategoryIds, MutableLiveData selectedModuleIds, MutableLiveData loading, int mask, DefaultConstructorMarker marker) {
      // For example, mask 5 (1 + 4) creates new categories and selectedCategoryIds holders and
      // keeps the other three arguments as passed.
      this((mask & 1) != 0 ? new MutableLiveData() : categories,
              (mask & 2) != 0 ? new MutableLiveData() : modules,
              (mask & 4) != 0 ? new MutableLiveData() : selectedCategoryIds,
              (mask & 8) != 0 ? new MutableLiveData() : selectedModuleIds,
              (mask & 16) != 0 ? new MutableLiveData() : loading);
   }

   public final MutableLiveData<List<ArticleCategory>> getCategories() {
      return this.categories;
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final MutableLiveData<List<ArticleModule>> getModules() {
      return this.modules;
   }

   public final MutableLiveData<Set<Integer>> getSelectedCategoryIds() {
      return this.selectedCategoryIds;
   }

   public final MutableLiveData<Set<Integer>> getSelectedModuleIds() {
      return this.selectedModuleIds;
   }
}
