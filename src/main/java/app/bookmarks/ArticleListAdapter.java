/*
 * Shows bookmarked articles as item_bookmark rows in a RecyclerView. ArticleDiffCallback keys each
 * ArticleVM by its id and gives a change payload. bindPayload uses that payload to either redraw
 * just the bookmark icon or rebind the whole row. bind fills the image, labels, visibility flags
 * and bookmark icon, sets transition names, and then subscribes to clicks. A row click or a
 * bookmark-button click goes to articleClickListener, so that listener must be set before any
 * click arrives, or the getter throws.
 */
package app.bookmarks;

import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.s7.btoaintouch.R;
import app.article.Article;

import app.resources.ResourceProvider;

import articles.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.extensions.ViewExtensionsKt;

import app.article3.ArticleVM;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.feed.ArticleClickListener;
import app.feed.ArticleBinder;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class ArticleListAdapter extends BaseRecyclerAdapter<ArticleVM, ArticleListAdapter.ArticleViewHolder> {

    /**
     * The same binder sets transition names in bind and later collects shared elements on a row
     * click, so both steps work on the same view.
     */
    private final ArticleBinder articlesDecorator;
    private final ResourceProvider resourcesProvider;
    private final ImageLoader imageService;

    public ArticleListAdapter(ArticleBinder articlesDecorator, ResourceProvider resourcesProvider,
                              ImageLoader imageService) {
        // The diff callback supplies item keys and payloads, and those payloads choose between
        // bindPayload's partial redraw and a full bind.
        super(new ArticleDiffCallback());
        Intrinsics.checkNotNullParameter(articlesDecorator, "articlesDecorator");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.articlesDecorator = articlesDecorator;
        this.resourcesProvider = resourcesProvider;
        this.imageService = imageService;
        // getLayoutId returns this value, so every row uses item_bookmark.
        this.layoutResId = R.layout.item_bookmark;
    }

    private final int layoutResId;

    protected int getLayoutId() {
        return layoutResId;
    }

    /**
     * Receives clicks on articles and on their bookmark buttons
     */
    public ArticleClickListener articleClickListener;
    /**
     * The setter rejects null; "<set-?>" is the parameter name the null check reports.
     */
    public final void setArticleClickListener(ArticleClickListener articleClickListener) {
        Intrinsics.checkNotNullParameter(articleClickListener, "<set-?>");
        this.articleClickListener = articleClickListener;
    }

    /**
     * Reading the listener before it is set throws, because Intrinsics.throwUninitializedPropertyAccessException reports an uninitialized
     * property; the return after it is never reached.
     */
    public final ArticleClickListener getArticleClickListener() {
        ArticleClickListener articleClickListener = this.articleClickListener;
        if (articleClickListener != null) {
            return articleClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleClickListener");
        return null;
    }

    /**
     * Creates the view holder for an item view
     */
    protected ArticleViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A qualified inner-class creation is used so the holder can read this adapter's binder,
        // resource provider, image loader and listener.
        return this.new ArticleViewHolder(itemView);
    }

    public final class ArticleViewHolder extends BaseViewHolder<ArticleVM> {
        public ArticleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Register listener events. Click in itemView or button
         * @param article - object
         */
        private void bindClickListeners(final Article article) {
            // Row clicks are mapped to Unit and passed through ViewExtensionsKt.throttleClicks
            // before they are subscribed.
            Observable itemClicks = ViewExtensionsKt.throttleClicks(RxView.clicks(itemView)
                    .map(VoidToUnit.INSTANCE));
            Consumer<Unit> onItemClick = unit -> {
                // NO_POSITION means the holder is no longer tied to an adapter item, so a click
                // that arrives then is dropped.
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The Article captured at bind time supplies the id, and the binder supplies
                    // the shared elements found in this row's view.
                    getArticleClickListener().onSharedElementsReady(article.getId(),
                            articlesDecorator.getSharedElements(itemView));
                }
            };
            itemClicks.subscribe(onItemClick);
            // The bookmark button is handled the same way as the row, but the whole Article is
            // forwarded instead of its id.
            Observable bookmarkClicks = ViewExtensionsKt.throttleClicks(RxView.clicks(
                    itemView.findViewById(R.id.imb_bookmark)
            ).map(VoidToUnit.INSTANCE));
            Consumer<Unit> onBookmarkClick = unit -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    getArticleClickListener().onBookmarkClick(article);
                }
            };
            bookmarkClicks.subscribe(onBookmarkClick);
        }

        /**
         * Fill rows with data
         * @param item - ArticleVM of the row
         */
        public void bind(final ArticleVM item) {
            Intrinsics.checkNotNullParameter(item, "item");
            imageService.loadImage((SimpleDraweeView) itemView.findViewById(R.id.sdrv), item.getImageUrl());
            // The category label is shown or hidden from category.isVisible, but its text is set
            // either way.
            itemView.findViewById(R.id.tv_category).setVisibility(ViewExtensionsKt.toVisibility(item.getCategory().isVisible()));
            ((TextView) itemView.findViewById(R.id.tv_category)).setText(item.getCategory().getName());
            // The chip drawable is fetched and tinted with the category color only when the
            // category is visible; hidden labels keep whatever background they had.
            if (item.getCategory().isVisible()) {
                Drawable drawable = resourcesProvider.getDrawable(R.drawable.category_chip);
                if (drawable != null) {
                    drawable.setTint(item.getCategory().getColor());
                    ((TextView) itemView.findViewById(R.id.tv_category)).setBackground(drawable);
                }
                ((TextView) itemView.findViewById(R.id.tv_category)).setBackground(drawable);
            }
            ((TextView) itemView.findViewById(R.id.tv_rating)).setText(item.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_description)).setText(item.getDescription());
            // tv_category_name shows the date and is visible only when isDateVisible is true.
            itemView.findViewById(R.id.tv_category_name).setVisibility(ViewExtensionsKt.toVisibility(item.isDateVisible()));
            ((TextView) itemView.findViewById(R.id.tv_category_name)).setText(item.getDate());
            // v_marker follows isDividerVisible, and tv_hentai follows the module's visibility and
            // shows the module name.
            itemView.findViewById(R.id.v_marker).setVisibility(ViewExtensionsKt.toVisibility(item.isDividerVisible()));
            itemView.findViewById(R.id.tv_hentai).setVisibility(ViewExtensionsKt.toVisibility(item.getModule().isVisible()));
            ((TextView) itemView.findViewById(R.id.tv_hentai))
                    .setText(item.getModule().getName());
            ((ImageButton) itemView.findViewById(R.id.imb_bookmark)).setImageResource(item.getBookmarkIcon());
            // Transition names are keyed by the item id, so the shared elements gathered on a
            // click match the names set here.
            ArticleBinder articlesDecorator = ArticleListAdapter.this.articlesDecorator;
            View itemView2 = itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            articlesDecorator.setTransitionNames(itemView2, item.getId());
            // Click listeners are bound last and capture the underlying Article of this item.
            bindClickListeners(item.getArticle());
        }

        /**
         * Redraw bookmark button when add or remove article in bookmark
         * @param payload change payload, BookmarkChangePayload.BookmarkOnly when only the bookmark changed
         */
        public void bindPayload(ArticleVM item, Object payload) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payload, "payload");
            // Any payload other than BookmarkOnly falls back to a full rebind.
            if (payload instanceof BookmarkChangePayload.BookmarkOnly) {
                ((ImageButton) itemView.findViewById(R.id.imb_bookmark)).setImageResource(item.getBookmarkIcon());
            } else {
                // A Full payload, or any other payload that is not BookmarkOnly, rebinds every
                // view through bind.
                bind(item);
            }
        }
    }
}
