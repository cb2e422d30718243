/*
 * Defines the user events the article filter screen can raise: reset, apply, close, and toggling
 * one category or one module on or off. The private base constructor closes the set. Argument-free
 * events are singletons, and the two toggle events compare by id and selected flag.
 */
package app.articles.filter;

import app.event.MviEvent;

public abstract class ArticlesFilterEvent implements MviEvent {

   /**
    * Private, so only the nested event classes below can extend it.
    */
   private ArticlesFilterEvent() {
   }

   public static final class ResetEvent extends ArticlesFilterEvent {

      public static final ResetEvent instance = new ResetEvent();

      private ResetEvent() {
      }
   }

   /**
    * Carries the id of the toggled category and whether it is now selected. The view model
    * forwards both to setCategorySelected.
    */
   public static final class CategoryChangedEvent extends ArticlesFilterEvent {

      private final int categoryId;
      private final boolean selected;

      public CategoryChangedEvent(int categoryId, boolean selected) {
         super();
         this.categoryId = categoryId;
         this.selected = selected;
      }

      public final int getCategoryId() {
         return this.categoryId;
      }

      public final boolean isSelected() {
         return this.selected;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }

         if (!(other instanceof CategoryChangedEvent)) {
            return false;
         }

         CategoryChangedEvent event = (CategoryChangedEvent)other;
         if (this.categoryId != event.categoryId) {
            return false;
         } else if (this.selected != event.selected) {
            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         // The flag counts as 1 or 0. For example, categoryId 4 with selected true hashes to
         // 4*31+1 = 125, and with selected false to 124.
         int selectionBit = this.selected ? 1 : 0;
         return this.categoryId * 31 + selectionBit;
      }

      public String toString() {
         return "CategoryChangedEvent(categoryId=" + this.categoryId + ", selected=" + this.selected + ')';
      }
   }

   /**
    * Shared instance; the view model maps it to saveFilters on the interactor.
    */
   public static final class ApplyEvent extends ArticlesFilterEvent {

      public static final ApplyEvent instance = new ApplyEvent();

      private ApplyEvent() {
      }
   }

   /**
    * Shared instance; the view model maps it to close on the interactor.
    */
   public static final class CloseEvent extends ArticlesFilterEvent {

      public static final CloseEvent instance = new CloseEvent();

      private CloseEvent() {
      }
   }

   /**
    * Module counterpart of CategoryChangedEvent. The view model forwards it to setModuleSelected.
    */
   public static final class ModuleChangedEvent extends ArticlesFilterEvent {

      private final int moduleId;
      private final boolean selected;

      public ModuleChangedEvent(int moduleId, boolean selected) {
         super();
         this.moduleId = moduleId;
         this.selected = selected;
      }

      public final int getModuleId() {
         return this.moduleId;
      }

      public final boolean isSelected() {
         return this.selected;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }

         if (!(other instanceof ModuleChangedEvent)) {
            return false;
         }

         ModuleChangedEvent event = (ModuleChangedEvent)other;
         if (this.moduleId != event.moduleId) {
            return false;
         } else if (this.selected != event.selected) {
            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         int selectionBit = this.selected ? 1 : 0;
         // Same scheme as the category event. For example, moduleId 2 with selected true gives 63.
         return this.moduleId * 31 + selectionBit;
      }

      public String toString() {
         return "ModuleChangedevent(moduleId=" + this.moduleId + ", selected=" + this.selected + ')';
      }
   }
}
