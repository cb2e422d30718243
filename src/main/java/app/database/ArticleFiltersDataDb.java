/*
 * Immutable record pairing a user id with the category and module ids chosen as filters; because
 * they are Sets, each id collection holds no duplicates.
 */
package app.database;

import java.util.Set;

/**
 * Row of ArticlesFiltersDataDb: one user's chosen category and module ids, kept as JSON.
 */
public final class ArticleFiltersDataDb {

    private final String userId;

    private final Set<Integer> categoriesIds;

    private final Set<Integer> modulesIds;

    /**
     * Both sets are stored as given, without copying or null checks.
     */
    public ArticleFiltersDataDb(String userId, Set<Integer> categoriesIds, Set<Integer> modulesIds) {
        this.userId = userId;
        this.categoriesIds = categoriesIds;
        this.modulesIds = modulesIds;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Set<Integer> getCategoriesIds() {
        return this.categoriesIds;
    }

    public final Set<Integer> getModulesIds() {
        return this.modulesIds;
    }
}
