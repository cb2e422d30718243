/*
 * Paged RecyclerView adapter that shows articles and forwards taps to an ArticleClickListener. The
 * repository's saved ids feed the diff callback, and each view holder also receives the saved-id
 * set when it is created. On bind, the ArticleBinder fills the row with a flag telling whether the
 * article's id is in that set. The binder also sets transition names keyed by the id, and the
 * holder subscribes throttled clicks for the row and its bookmark button. The listener must be set
 * through setArticleClickListener before any row binds, or getArticleClickListener throws.
 */
package app.article.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.s7.btoaintouch.R;
import app.article.Article;
import app.feed.ArticleClickListener;
import app.feed.ArticleBinder;
import app.feed.ArticleDiffCallback;
import app.articles.ArticleRepository;
import ru.s7.btoaintouch.databinding.ItemHeaderBinding;
import app.ui.extensions.ViewExtensionsKt;

import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import recycler.BaseViewHolder;

import java.util.Set;

import kotlin.Unit;

public final class ArticlesAdapter extends PagingDataAdapter<Article, ArticlesAdapter.ArticleViewHolder> {

    private final ArticleBinder articlesDecorator;

    private final ArticleRepository articlesRepository;

    /**
     * This field is null until it is set; reads go through getArticleClickListener, which refuses
     * the null.
     */
    public ArticleClickListener articleClickListener;

    public final class ArticleViewHolder extends BaseViewHolder<Article> {

        /**
         * This is the set handed over when the holder was created; bind checks each item's id
         * against it rather than asking the repository again.
         */
        private final Set<String> articlesIdsFromDatabase;

        public ArticleViewHolder(View itemView, Set<String> articlesIdsFromDatabase) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(articlesIdsFromDatabase, "articlesIdsFromDatabase");
            this.articlesIdsFromDatabase = articlesIdsFromDatabase;
        }

        private static void onItemClick(ArticlesAdapter this$0, Article article, ArticleViewHolder this$1, Unit unit) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(article, "$article");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            // A holder that is not bound to an adapter position reports NO_POSITION, and skipping
            // in that case keeps a click on a detached row from reaching the listener.
            if (this$1.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the id together with the shared element views that the binder picks from
                // this row.
                this$0.getArticleClickListener().onSharedElementsReady(article.getId(), ArticlesAdapter.access$getArticlesDecorator$p(this$0).getSharedElements(this$1.itemView));
            }
        }

        private static void onBookmarkClick(ArticlesAdapter this$0, Article article, ArticleViewHolder this$1, Unit unit) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(article, "$article");
            if (this$1.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                this$0.getArticleClickListener().onBookmarkClick(article);
            }
        }

        private void bindClickListeners(Article article) {
            // Row and bookmark clicks are mapped to Unit and passed through throttleClicks before
            // the static handlers run with the article this bind received.
            Observable itemClicks = RxView.clicks(this.itemView).map(VoidToUnit.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(itemClicks, "RxView.clicks(this).map(VoidToUnit)");
            ViewExtensionsKt.throttleClicks(itemClicks).subscribe((Consumer<Unit>) unit -> onItemClick(ArticlesAdapter.this, article, this, unit));
            ImageButton imageButton = (ImageButton) this.itemView.findViewById(R.id.imb_bookmark);
            Intrinsics.checkNotNullExpressionValue(imageButton, "itemView.imb_bookmark");
            Observable bookmarkClicks = RxView.clicks(imageButton).map(VoidToUnit.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(bookmarkClicks, "RxView.clicks(this).map(VoidToUnit)");
            ViewExtensionsKt.throttleClicks(bookmarkClicks).subscribe((Consumer<Unit>) unit -> onBookmarkClick(ArticlesAdapter.this, article, this, unit));
        }

        @Override
        public void bind(Article item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The binder gets the saved flag, which is true when item.getId() is in
            // articlesIdsFromDatabase, along with the listener, whose getter throws if it was
            // never set.
            ArticleBinder decorator = ArticlesAdapter.access$getArticlesDecorator$p(ArticlesAdapter.this);
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            decorator.bind(itemView, item, this.articlesIdsFromDatabase.contains(item.getId()), ArticlesAdapter.this.getArticleClickListener());
            ArticleBinder articleIdDecorator = ArticlesAdapter.access$getArticlesDecorator$p(ArticlesAdapter.this);
            View itemView2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            articleIdDecorator.setTransitionNames(itemView2, item.getId());
            bindClickListeners(item);
        }

        @Override
        public void bindPayload(Article item, Object payload) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payload, "payload");
            bind(item);
        }
    }

    public ArticlesAdapter(ArticleBinder articlesDecorator, ArticleRepository articlesRepository) {
        // super must run first, so the saved ids are read from the repository before the parameter
        // checks below, and a null repository fails on that call.
        super(new ArticleDiffCallback(articlesRepository.getSavedIds()));
        Intrinsics.checkNotNullParameter(articlesDecorator, "articlesDecorator");
        Intrinsics.checkNotNullParameter(articlesRepository, "articlesRepository");
        this.articlesDecorator = articlesDecorator;
        this.articlesRepository = articlesRepository;
    }

    /**
     * Static accessor that lets the inner view holder read the private binder field.
     */
    public static final ArticleBinder access$getArticlesDecorator$p(ArticlesAdapter articlesAdapter) {
        return articlesAdapter.articlesDecorator;
    }

    public final ArticleClickListener getArticleClickListener() {
        ArticleClickListener articleClickListener = this.articleClickListener;
        if (articleClickListener != null) {
            return articleClickListener;
        }
        // Throws when no listener was set, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("articleClickListener");
        return null;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a placeholder that paging has not loaded yet, and nothing is
        // bound in that case.
        Article article = getItem(position);
        if (article != null) {
            holder.bind(article);
        }
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row root is a LinearLayout from the header item binding, inflated without attaching
        // so that RecyclerView can add it itself.
        LinearLayout root = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(layoutInflater, parent, false).root");
        // Each new holder gets whatever getSavedIds returns at the moment the holder is created.
        return new ArticleViewHolder(root, this.articlesRepository.getSavedIds());
    }

    public final void setArticleClickListener(ArticleClickListener articleClickListener) {
        Intrinsics.checkNotNullParameter(articleClickListener, "<set-?>");
        this.articleClickListener = articleClickListener;
    }
}
