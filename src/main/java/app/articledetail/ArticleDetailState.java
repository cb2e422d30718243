/*
 * Holds the detail screen's observable state as three MutableLiveData holders: the loading flag,
 * the current article, and whether that article is saved in the database. ArticleDetailViewModel
 * writes them in handleAction and exposes the holders themselves through getState.
 */
package app.articledetail;

import androidx.lifecycle.MutableLiveData;

import app.article.Article;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.state.MviState;

public final class ArticleDetailState implements MviState {
    private final MutableLiveData<Article> article;
    private final MutableLiveData<Boolean> articleInDatabase;
    private final MutableLiveData<Boolean> loading;

    public ArticleDetailState() {
        // Mask 7 sets bits 1, 2 and 4, so all three holders are created fresh and start with no
        // value.
        this(null, null, null, 7, null);
    }

    public ArticleDetailState(MutableLiveData<Boolean> loading, MutableLiveData<Article> article, MutableLiveData<Boolean> articleInDatabase) {
        Intrinsics.checkNotNullParameter(loading, "loading");
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(articleInDatabase, "articleInDatabase");
        this.loading = loading;
        this.article = article;
        this.articleInDatabase = articleInDatabase;
    }

    public ArticleDetailState(MutableLiveData loading, MutableLiveData article, MutableLiveData articleInDatabase, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit replaces one argument with a new MutableLiveData: bit 1 for loading,
        // bit 2 for article, bit 4 for articleInDatabase. Mask 2 keeps the given loading and flag
        // holders and replaces only article.
        this((mask & 1) != 0 ? new MutableLiveData() : loading, (mask & 2) != 0 ? new MutableLiveData() : article, (mask & 4) != 0 ? new MutableLiveData() : articleInDatabase);
    }

    public final MutableLiveData<Article> getArticle() {
        return this.article;
    }

    public final MutableLiveData<Boolean> getArticleInDatabase() {
        return this.articleInDatabase;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }
}
