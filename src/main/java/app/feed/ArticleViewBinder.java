/*
 * Fills an article list item's views from an Article and sets up its views for shared-element
 * transitions. bind loads the header image and sets the category badge, the title, the
 * description, the date and module row, and the bookmark icon from the bookmarked flag.
 * getSharedElements and setTransitionNames both work on the same five views: header image,
 * category, date/module row, description and bookmark button. A view added to one of them would
 * normally be added to the other as well.
 */
package app.feed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.s7.btoaintouch.R;
import app.article.Article;
import app.datetime.DateFormatter;
import app.ui.extensions.ViewExtensionsKt;
import articles.ImageLoader;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ArticleViewBinder implements ArticleBinder {
    private final DateFormatter dateFormatter;
    private final ImageLoader imageService;

    public ArticleViewBinder(DateFormatter dateFormatter, ImageLoader imageService) {
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.dateFormatter = dateFormatter;
        this.imageService = imageService;
    }

    /**
     * Returns pairs in a fixed order: image, category, date/module row, description, bookmark.
     * Each pair comes from getTransitionPair on the view found by id in itemView.
     */
    @Override
    public List<Pair<View, String>> getSharedElements(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return CollectionsKt.listOf(new Pair[]{ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.sdrv)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.tv_article_category)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.ll_date_module)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.tv_description)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.imb_bookmark))});
    }

    @Override
    public void bind(View view, Article article, boolean bookmarked, ArticleClickListener articleClickListener) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(articleClickListener, "articleClickListener");
        this.imageService.loadImage((SimpleDraweeView) view.findViewById(R.id.sdrv), article.getHeaderPath());
        TextView categoryView = (TextView) view.findViewById(R.id.tv_article_category);
        Intrinsics.checkNotNullExpressionValue(categoryView, "itemView.tv_article_category");
        ViewExtensionsKt.setCategoryBadge(categoryView, article.getCategory());
        // Both branches set the title text, so a view bound earlier never keeps a previous
        // article's title. Only important articles get the exclamation icon through
        // setTextWithIcon.
        if (article.isImportant()) {
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.tv_title");
            ViewExtensionsKt.setTextWithIcon(titleView, R.drawable.ic_exclamation_mark_blue, article.getTitle());
        } else {
            ((TextView) view.findViewById(R.id.tv_title)).setText(article.getTitle());
        }
        ((TextView) view.findViewById(R.id.tv_description)).setText(article.getDescription());
        // A placement date of 0 is treated as no date, so the date text and divider are hidden.
        // Each branch sets visibility explicitly because a view bound before may still carry the
        // previous article's state.
        if (article.getPlacementDate() == 0) {
            TextView dateView = (TextView) view.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.tv_date");
            ViewExtensionsKt.makeGone(dateView);
            View dividerView = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemView.v_divider");
            ViewExtensionsKt.makeGone(dividerView);
        } else {
            TextView dateView = (TextView) view.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.tv_date");
            ViewExtensionsKt.makeVisible(dateView);
            ((TextView) view.findViewById(R.id.tv_date)).setText(this.dateFormatter.format(article.getPlacementDate()));
            View dividerView = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemView.v_divider");
            ViewExtensionsKt.makeVisible(dividerView);
        }
        // This block runs after the date block and also sets v_divider, which shows only when
        // both the date and the module show: an empty module or an undated article hides it.
        if (article.getModule().getName().length() == 0) {
            TextView moduleView = (TextView) view.findViewById(R.id.tv_module);
            Intrinsics.checkNotNullExpressionValue(moduleView, "itemView.tv_module");
            ViewExtensionsKt.makeGone(moduleView);
            View dividerView = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemView.v_divider");
            ViewExtensionsKt.makeGone(dividerView);
        } else {
            TextView moduleView = (TextView) view.findViewById(R.id.tv_module);
            Intrinsics.checkNotNullExpressionValue(moduleView, "itemView.tv_module");
            ViewExtensionsKt.makeVisible(moduleView);
            ((TextView) view.findViewById(R.id.tv_module)).setText(article.getModule().getName());
            View dividerView = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemView.v_divider");
            // Trace: date non-zero and module empty, so the date block shows the divider and the
            // empty-module branch then hides it. Date 0 and module "X": the module shows, and the
            // divider stays hidden from the date block.
            if (article.getPlacementDate() != 0) {
                ViewExtensionsKt.makeVisible(dividerView);
            }
        }
        ((ImageButton) view.findViewById(R.id.imb_bookmark)).setImageResource(bookmarked ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_empty);
    }

    /**
     * Passes the article id and a per-view string resource to appendStringResource for each of the
     * five shared views. The transition names therefore depend on both the article and the view's
     * role.
     */
    @Override
    public void setTransitionNames(View view, String id) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(id, "id");
        SimpleDraweeView headerImage = (SimpleDraweeView) view.findViewById(R.id.sdrv);
        Intrinsics.checkNotNullExpressionValue(headerImage, "itemView.sdrv");
        ViewExtensionsKt.appendStringResource(headerImage, id, R.string.ADDITION_PIC);
        TextView categoryView = (TextView) view.findViewById(R.id.tv_article_category);
        Intrinsics.checkNotNullExpressionValue(categoryView, "itemView.tv_article_category");
        ViewExtensionsKt.appendStringResource(categoryView, id, R.string.ADDITION_CATEGORY);
        LinearLayout dateModuleRow = (LinearLayout) view.findViewById(R.id.ll_date_module);
        Intrinsics.checkNotNullExpressionValue(dateModuleRow, "itemView.ll_date_module");
        ViewExtensionsKt.appendStringResource(dateModuleRow, id, R.string.ADDITION_DATE_MODULE);
        TextView descriptionView = (TextView) view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.tv_description");
        ViewExtensionsKt.appendStringResource(descriptionView, id, R.string.ADDITION_DESCRIPTION);
        ImageButton bookmarkButton = (ImageButton) view.findViewById(R.id.imb_bookmark);
        Intrinsics.checkNotNullExpressionValue(bookmarkButton, "itemView.imb_bookmark");
        ViewExtensionsKt.appendStringResource(bookmarkButton, id, R.string.ADDITION_BOOKMARK);
    }
}
