/*
 * Defines the closed set of actions that update the article filter screen's state: loading shown
 * or hidden, a load failure, a reset of the selection, the available categories and modules, and
 * the chosen ids. Argument-free actions are shared singletons reached through their instance
 * field. The two actions that carry data compare by value, so two separately built copies with
 * equal contents count as equal.
 */
package app.articles.filter;

import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.action.MviAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public abstract class ArticlesFilterAction implements MviAction {

   /**
    * Private, so only the nested classes can extend it and a handler can branch over them with
    * instanceof.
    */
   private ArticlesFilterAction() {
   }

   public static final class HideLoadingAction extends ArticlesFilterAction {

      /**
       * One shared instance stands for every hide-loading request, so equality is identity.
       */
      public static final HideLoadingAction instance = new HideLoadingAction();

      private HideLoadingAction() {
      }
   }

   public static final class LoadingErrorAction extends ArticlesFilterAction {

      public static final LoadingErrorAction instance = new LoadingErrorAction();

      private LoadingErrorAction() {
      }
   }

   public static final class ResetFiltersAction extends ArticlesFilterAction {

      public static final ResetFiltersAction instance = new ResetFiltersAction();

      private ResetFiltersAction() {
      }
   }

   /**
    * Carries the full lists of categories and modules to offer. The constructor throws
    * NullPointerException if either list is null.
    */
   public static final class SetupCategoriesModulesAction extends ArticlesFilterAction {

      private final List<ArticleCategory> categories;
      private final List<ArticleModule> modules;

      public SetupCategoriesModulesAction(List<ArticleCategory> categories, List<ArticleModule> modules) {
         super();
         Intrinsics.checkNotNullParameter(categories, "categories");
         Intrinsics.checkNotNullParameter(modules, "modules");
         this.categories = categories;
         this.modules = modules;
      }

      public final List<ArticleCategory> getCategories() {
         return this.categories;
      }

      public final List<ArticleModule> getModules() {
         return this.modules;
      }

      /**
       * Intrinsics.areEqual is a null-safe equals, and list equality checks elements in order, so
       * the same items in another order are not equal.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }

         if (!(other instanceof SetupCategoriesModulesAction)) {
            return false;
         }

         SetupCategoriesModulesAction action = (SetupCategoriesModulesAction)other;
         if (!Intrinsics.areEqual(this.categories, action.categories)) {
            return false;
         } else if (!Intrinsics.areEqual(this.modules, action.modules)) {
            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         // Combines both hashes to stay consistent with equals. For example, a category hash of 2
         // and a module hash of 5 give 2*31+5 = 67.
         return this.categories.hashCode() * 31 + this.modules.hashCode();
      }

      public String toString() {
         return "SetupCategoriesModulesAction(categories=" + this.categories + ", modules=" + this.modules + ')';
      }
   }

   /**
    * Carries the ids chosen by the user as sets, so duplicates collapse and, in equals, order does
    * not matter.
    */
   public static final class SetupSelectedCategoriesModulesAction extends ArticlesFilterAction {

      private final Set<Integer> selectedCategoryIds;
      private final Set<Integer> selectedModuleIds;

      public SetupSelectedCategoriesModulesAction(Set<Integer> selectedCategoryIds, Set<Integer> selectedModuleIds) {
         super();
         Intrinsics.checkNotNullParameter(selectedCategoryIds, "selectedCategoryIds");
         Intrinsics.checkNotNullParameter(selectedModuleIds, "selectedModuleIds");
         this.selectedCategoryIds = selectedCategoryIds;
         this.selectedModuleIds = selectedModuleIds;
      }

      public final Set<Integer> getSelectedCategoryIds() {
         return this.selectedCategoryIds;
      }

      public final Set<Integer> getSelectedModuleIds() {
         return this.selectedModuleIds;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }

         if (!(other instanceof SetupSelectedCategoriesModulesAction)) {
            return false;
         }

         SetupSelectedCategoriesModulesAction action = (SetupSelectedCategoriesModulesAction)other;
         if (!Intrinsics.areEqual(this.selectedCategoryIds, action.selectedCategoryIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedModuleIds, action.selectedModuleIds)) {
            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         // Uses the same 31-multiplier scheme as the other data action. Overflow simply wraps in
         // int arithmetic.
         return this.selectedCategoryIds.hashCode() * 31 + this.selectedModuleIds.hashCode();
      }

      public String toString() {
         return "SetupSelectedCategoriesModulesAction(selectedCategoryIds=" + this.selectedCategoryIds + ", selectedModuleIds=" + this.selectedModuleIds + ')';
      }
   }

   /**
    * Singleton like the other argument-free actions. The view model turns it into loading = true.
    */
   public static final class ShowLoadingAction extends ArticlesFilterAction {

      public static final ShowLoadingAction instance = new ShowLoadingAction();

      private ShowLoadingAction() {
      }
   }
}
