/*
 * Holds the article filter selection as two sets of integer ids, one for categories and one for
 * modules, as a Serializable value compared by set contents. The no-argument constructor goes
 * through the mask constructor, so both sets start empty.
 */
package app.article;

import java.io.Serializable;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticlesFiltersData implements Serializable {

    private final Set<Integer> categoriesIds;

    private final Set<Integer> modulesIds;

    public ArticlesFiltersData() {
        // Mask 3 sets both low bits, so both null arguments are replaced by empty sets.
        this(null, null, 3, null);
    }

    public ArticlesFiltersData(Set<Integer> categoriesIds, Set<Integer> modulesIds) {
        this.categoriesIds = categoriesIds;
        this.modulesIds = modulesIds;
    }

    public final Set<Integer> getCategoriesIds() {
        return this.categoriesIds;
    }

    public final Set<Integer> getModulesIds() {
        return this.modulesIds;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticlesFiltersData)) {
            return false;
        }
        ArticlesFiltersData articlesFilters = (ArticlesFiltersData) obj;
        return Intrinsics.areEqual(this.categoriesIds, articlesFilters.categoriesIds) && Intrinsics.areEqual(this.modulesIds, articlesFilters.modulesIds);
    }

    /**
     * A set's hash depends only on its elements, so equal selections built in any order hash
     * alike.
     */
    public int hashCode() {
        return (this.categoriesIds.hashCode() * 31) + this.modulesIds.hashCode();
    }

    public String toString() {
        return "ArticlesFiltersData(categoriesIds=" + this.categoriesIds + ", modulesIds=" + this.modulesIds + ')';
    }

    // Bits of the mask select which arguments fall back to an empty set
    public ArticlesFiltersData(Set categoriesIds, Set modulesIds, int mask, DefaultConstructorMarker marker) {
        // Mask 1 alone would empty only the categories, and mask 2 only the modules.
        this((mask & 1) != 0 ? SetsKt.emptySet() : categoriesIds, (mask & 2) != 0 ? SetsKt.emptySet() : modulesIds);
    }
}
