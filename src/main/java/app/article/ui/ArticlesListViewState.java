/*
 * Observable state of the articles list, with one holder per field. LiveData holds loading, filter
 * availability, empty-view visibility and data, and an update pulse, and a StateFlow holds the
 * paged articles. The fields are final, so observers can subscribe once and keep receiving each
 * new value the view model sets. The masked constructor fills any holder that was left out with a
 * new, empty one.
 */
package app.article.ui;

import androidx.lifecycle.MutableLiveData;

import app.article.Article;

import app.emptyview.EmptyViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.state.MviState;

public final class ArticlesListViewState implements MviState {

    /**
     * This starts as null by default, so collectors get null until the first PagingData is set.
     */
    private final MutableStateFlow<PagingData<Article>> articles;

    private final MutableLiveData<EmptyViewData> emptyViewData;

    private final MutableLiveData<Boolean> emptyViewVisible;

    private final MutableLiveData<Boolean> filtersEnabled;

    private final MutableLiveData<Boolean> loading;

    /**
     * Ends false after each update, and only observers active at that moment see the true.
     */
    private final MutableLiveData<Boolean> updateList;

    public ArticlesListViewState() {
        // Mask 63 sets all six bits, so every holder is new.
        this(null, null, null, null, null, null, 63, null);
    }

    public ArticlesListViewState(MutableLiveData<Boolean> loading, MutableLiveData<Boolean> filtersEnabled, MutableLiveData<Boolean> emptyViewVisible, MutableLiveData<EmptyViewData> emptyViewData, MutableLiveData<Boolean> updateList, MutableStateFlow<PagingData<Article>> articles) {
        Intrinsics.checkNotNullParameter(loading, "loading");
        Intrinsics.checkNotNullParameter(filtersEnabled, "filtersEnabled");
        Intrinsics.checkNotNullParameter(emptyViewVisible, "emptyViewVisible");
        Intrinsics.checkNotNullParameter(emptyViewData, "emptyViewData");
        Intrinsics.checkNotNullParameter(updateList, "updateList");
        Intrinsics.checkNotNullParameter(articles, "articles");
        this.loading = loading;
        this.filtersEnabled = filtersEnabled;
        this.emptyViewVisible = emptyViewVisible;
        this.emptyViewData = emptyViewData;
        this.updateList = updateList;
        this.articles = articles;
    }

    public final MutableStateFlow<PagingData<Article>> getArticles() {
        return this.articles;
    }

    public final MutableLiveData<EmptyViewData> getEmptyViewData() {
        return this.emptyViewData;
    }

    public final MutableLiveData<Boolean> getEmptyViewVisible() {
        return this.emptyViewVisible;
    }

    public final MutableLiveData<Boolean> getFiltersEnabled() {
        return this.filtersEnabled;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getUpdateList() {
        return this.updateList;
    }

    public ArticlesListViewState(MutableLiveData loading, MutableLiveData filtersEnabled, MutableLiveData emptyViewVisible, MutableLiveData emptyViewData, MutableLiveData updateList, MutableStateFlow articles, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit picks a default for one argument in order: 1 is loading, 2 filtersEnabled, 4
        // emptyViewVisible, 8 emptyViewData, 16 updateList and 32 articles. For example, mask 5
        // replaces loading and emptyViewVisible and keeps the rest as passed.
        this((i & 1) != 0 ? new MutableLiveData() : loading, (i & 2) != 0 ? new MutableLiveData() : filtersEnabled, (i & 4) != 0 ? new MutableLiveData() : emptyViewVisible, (i & 8) != 0 ? new MutableLiveData() : emptyViewData, (i & 16) != 0 ? new MutableLiveData() : updateList, (i & 32) != 0 ? StateFlowKt.MutableStateFlow(null) : articles);
    }
}
