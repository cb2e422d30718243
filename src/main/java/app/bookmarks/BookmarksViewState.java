/*
 * Holds the four LiveData streams the bookmarks screen renders: the loading flag, the empty-view
 * visibility, the empty-view content and the mapped article list. BookmarksViewModel writes them
 * in handleAction, and BookmarksFragment observes each of them in renderState. The no-argument
 * constructor and the mask constructor fill the fields they are not given with fresh
 * MutableLiveData instances.
 */
package app.bookmarks;

import androidx.lifecycle.MutableLiveData;

import app.emptyview.EmptyViewData;
import app.article3.ArticleVM;
import app.state.MviState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BookmarksViewState implements MviState {
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<EmptyViewData> emptyViewData;
    private final MutableLiveData<Boolean> emptyViewVisible;
    private final MutableLiveData<List<ArticleVM>> bookmarks;

    public BookmarksViewState() {
        // 15 is 1+2+4+8, so every field gets a new MutableLiveData.
        this(null, null, null, null, 15, null);
    }

    /**
     * All four arguments must be non-null. The parameters put emptyViewVisible before
     * emptyViewData, the reverse of the field order.
     */
    public BookmarksViewState(MutableLiveData<Boolean> loading, MutableLiveData<Boolean> emptyViewVisible, MutableLiveData<EmptyViewData> emptyViewData, MutableLiveData<List<ArticleVM>> bookmarks) {
        Intrinsics.checkParameterIsNotNull(loading, "loading");
        Intrinsics.checkParameterIsNotNull(emptyViewVisible, "emptyViewVisible");
        Intrinsics.checkParameterIsNotNull(emptyViewData, "emptyViewData");
        Intrinsics.checkParameterIsNotNull(bookmarks, "bookmarks");
        this.loading = loading;
        this.emptyViewVisible = emptyViewVisible;
        this.emptyViewData = emptyViewData;
        this.bookmarks = bookmarks;
    }

    /**
     * Each bit of mask picks the default for one argument: 1 loading, 2 emptyViewVisible, 4
     * emptyViewData, 8 bookmarks. Example: mask = 5 replaces only loading and emptyViewData.
     */
    public BookmarksViewState(MutableLiveData loading, MutableLiveData emptyViewVisible, MutableLiveData emptyViewData, MutableLiveData bookmarks, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // An argument whose bit is clear is passed through unchanged, and the four-argument
        // constructor then rejects it if it is null.
        this((mask & 1) != 0 ? new MutableLiveData() : loading, (mask & 2) != 0 ? new MutableLiveData() : emptyViewVisible, (mask & 4) != 0 ? new MutableLiveData() : emptyViewData, (mask & 8) != 0 ? new MutableLiveData() : bookmarks);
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
