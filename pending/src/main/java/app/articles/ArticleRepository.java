package app.articles;

import kotlin.Pair;
import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;

import kotlin.jvm.internal.Intrinsics;

import i0.m0_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.article.ui.ArticlesListEffect;

import w7.g_2;
import w7.m_2;

/**
 * Articles from the network and the local database, with saved-article and filter state kept in
 * memory.
 */
public interface ArticleRepository {
    
    Set<Integer> getCategoryIds();
    
    Set<Integer> getModuleIds();
    
    Set<String> getSavedIds();
    
    t8.a_2<ArticlesListEffect> getStateSubject();
    
    boolean isLoading();
    
    /**
     * Also records the query that the returned source and any later loads use.
     */
    i0.m0_2<String, Article> createPagingSource(String query);
    
    w7.m_2<Article> getArticle(String id);
    
    m_2<Boolean> createUser();
    
    m_2<Boolean> deleteArticle(Article article);
    
    w7.m_2<List<Article>> loadArticles(String query);
    
    boolean isSaved(String id);

    m_2<Boolean> saveArticle(Article article);
    
    g_2<Pair<List<ArticleCategory>, List<ArticleModule>>> observeFilterOptions();
    
    g_2<Boolean> observeFiltersReady();
    
    m_2<Boolean> saveFilters(Set<Integer> categories, Set<Integer> modules);
    
    boolean hasActiveFilters();


    final class ArticleRepositoryDefaults {
        /**
         * Answers from the in-memory set only, which is accurate only once saved ids have been
         * loaded.
         */
        public static boolean containsId(ArticleRepository receiver, String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return receiver.getSavedIds().contains(id);
        }

        public static boolean hasFilters(ArticleRepository receiver) {
            // True when either set is non-empty; with both empty no filter applies.
            return ((Collection) receiver.getCategoryIds()).isEmpty() ^ true || ((Collection) receiver.getModuleIds()).isEmpty() ^ true;
        }
    }
}
