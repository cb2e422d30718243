/*
 * Navigation screen key for the article filter view. It carries the full lists of categories and
 * modules to offer, plus the sets of ids already selected, so the filter view opens with the
 * current choices. All four values are required, and equality and hashing cover all four, so two
 * keys with the same content and selection compare equal.
 */
package app.article.model;

import app.article.ArticleCategory;
import app.article.ArticleModule;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import me.aartikov.alligator.Screen;

public final class ArticlesFilterScreen implements Screen, Serializable {

    private final List<ArticleCategory> categories;

    private List<ArticleModule> modules;

    /**
     * Held as a set, so each id appears at most once, and equality compares the sets without
     * regard to order.
     */
    private final Set<Integer> selectedCategoryIds;

    private final Set<Integer> selectedModuleIds;

    public ArticlesFilterScreen(List<ArticleCategory> categories, List<ArticleModule> modules, Set<Integer> selectedCategoryIds, Set<Integer> selectedModuleIds) {
        // Each check throws before any field is assigned, so a null list or set never reaches an
        // instance.
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(modules, "modules");
        Intrinsics.checkNotNullParameter(selectedCategoryIds, "selectedCategoryIds");
        Intrinsics.checkNotNullParameter(selectedModuleIds, "selectedModuleIds");
        this.categories = categories;
        this.modules = modules;
        this.selectedCategoryIds = selectedCategoryIds;
        this.selectedModuleIds = selectedModuleIds;
    }

    public final List<ArticleCategory> getCategories() {
        return this.categories;
    }

    public final List<ArticleModule> getModules() {
        return this.modules;
    }

    public final Set<Integer> getSelectedCategoryIds() {
        return this.selectedCategoryIds;
    }

    public final Set<Integer> getSelectedModuleIds() {
        return this.selectedModuleIds;
    }

    /**
     * Folds the four hashes in field order with multiplier 31, as ((c * 31 + m) * 31 + sc) * 31 +
     * sm. List hashing and equality depend on order, so the same categories in another order give
     * a different hash and an unequal screen.
     */
    public int hashCode() {
        return (((((this.categories.hashCode() * 31) + this.modules.hashCode()) * 31) + this.selectedCategoryIds.hashCode()) * 31) + this.selectedModuleIds.hashCode();
    }

    public String toString() {
        return "ArticlesFilterScreen(categories=" + this.categories + ", modules=" + this.modules + ", selectedCategoryIds=" + this.selectedCategoryIds + ", selectedModuleIds=" + this.selectedModuleIds + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticlesFilterScreen)) {
            return false;
        }
        ArticlesFilterScreen articlesFilterScreen = (ArticlesFilterScreen) obj;
        if (!Intrinsics.areEqual(this.categories, articlesFilterScreen.categories) || !Intrinsics.areEqual(this.modules, articlesFilterScreen.modules) || !Intrinsics.areEqual(this.selectedCategoryIds, articlesFilterScreen.selectedCategoryIds) || !Intrinsics.areEqual(this.selectedModuleIds, articlesFilterScreen.selectedModuleIds)) {
            return false;
        }
        return true;
    }
}
