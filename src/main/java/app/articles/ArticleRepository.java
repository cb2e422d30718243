/*
 * Declares the article data contract: filter id sets, saved article ids, a loading flag and an
 * effect stream shared with the list screen, plus paging, save, delete and filter operations. The
 * nested defaults class holds the saved-id lookup and the active-filter test that implementations
 * delegate to.
 */
package app.articles;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;
import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.Pager;

import java.util.List;
import java.util.Set;

import app.article.ui.ArticlesListEffect;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ArticleRepository {
    
    Set<Integer> getCategoryIds();
    
    Set<Integer> getModuleIds();
    
    Set<String> getSavedIds();
    
    BehaviorSubject<ArticlesListEffect> getStateSubject();
    
    boolean isLoading();
    
    Pager<String, Article> createPagingSource(String query);
    
    Single<Article> getArticle(String id);
    
    Single<Boolean> createUser();
    
    Single<Boolean> deleteArticle(Article article);
    
    Single<List<Article>> loadArticles(String query);
    
    boolean isSaved(String id);

    Single<Boolean> saveArticle(Article article);
    
    Observable<Pair<List<ArticleCategory>, List<ArticleModule>>> observeFilterOptions();
    
    Observable<Boolean> observeFiltersReady();
    
    Single<Boolean> saveFilters(Set<Integer> categories, Set<Integer> modules);
    
    boolean hasActiveFilters();


    /**
     * Static helpers that work only through the interface getters, so they give the same answer
     * for any implementation's state.
     */
    final class ArticleRepositoryDefaults {
        public static boolean containsId(ArticleRepository receiver, String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return receiver.getSavedIds().contains(id);
        }

        public static boolean hasFilters(ArticleRepository receiver) {
            // Filters count as active when either set is non-empty, since x ^ true negates
            // isEmpty; for example, empty categories with modules {3} give true.
            return receiver.getCategoryIds().isEmpty() ^ true || receiver.getModuleIds().isEmpty() ^ true;
        }
    }
}
