package app.bookmarks;

import androidx.lifecycle.MutableLiveData;

import app.emptyview.EmptyViewData;
import app.article3.ArticleVM;
import app.state.MviState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds one LiveData per screen element; the fragment observes each of them on its own.
 */
public final class BookmarksViewState implements MviState {
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<EmptyViewData> emptyViewData;
    private final MutableLiveData<Boolean> emptyViewVisible;
    private final MutableLiveData<List<ArticleVM>> bookmarks;

    /**
     * The mask 15 (binary 1111) sets all four default flags, so every field gets a new, empty
     * MutableLiveData.
     */
    public BookmarksViewState() {
        this(null, null, null, null, 15, null);
    }

    public BookmarksViewState(MutableLiveData<Boolean> mutableLiveData, MutableLiveData<Boolean> mutableLiveData2, MutableLiveData<EmptyViewData> mutableLiveData3, MutableLiveData<List<ArticleVM>> mutableLiveData4) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "loading");
        Intrinsics.checkParameterIsNotNull(mutableLiveData2, "emptyViewVisible");
        Intrinsics.checkParameterIsNotNull(mutableLiveData3, "emptyViewData");
        Intrinsics.checkParameterIsNotNull(mutableLiveData4, "bookmarks");
        this.loading = mutableLiveData;
        this.emptyViewVisible = mutableLiveData2;
        this.emptyViewData = mutableLiveData3;
        this.bookmarks = mutableLiveData4;
    }

    /**
     * Each bit of i picks the default for one argument: 1 loading, 2 emptyViewVisible, 4
     * emptyViewData, 8 bookmarks. Example: i = 5 replaces only loading and emptyViewData.
     */
    public BookmarksViewState(MutableLiveData mutableLiveData, MutableLiveData mutableLiveData2, MutableLiveData mutableLiveData3, MutableLiveData mutableLiveData4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new MutableLiveData() : mutableLiveData, (i & 2) != 0 ? new MutableLiveData() : mutableLiveData2, (i & 4) != 0 ? new MutableLiveData() : mutableLiveData3, (i & 8) != 0 ? new MutableLiveData() : mutableLiveData4);
    }

    public final MutableLiveData<List<ArticleVM>> getBookmarks() {
        return this.bookmarks;
    }

    public final MutableLiveData<EmptyViewData> getEmptyViewData() {
        return this.emptyViewData;
    }

    public final MutableLiveData<Boolean> getEmptyViewVisible() {
        return this.emptyViewVisible;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }
}
