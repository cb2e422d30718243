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

/**
 * Fills one article row and supplies its shared-element views. getSharedElements and
 * setTransitionNames must cover the same five views, or a transition will miss a view.
 */
public final class ArticleViewBinder implements ArticleBinder {
    private final DateFormatter dateFormatter;
    private final ImageLoader imageService;

    public ArticleViewBinder(DateFormatter dateFormatter, ImageLoader imageService) {
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.dateFormatter = dateFormatter;
        this.imageService = imageService;
    }

    @Override
    public List<Pair<View, String>> getSharedElements(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Header image, category, date/module row, description and bookmark. Keep this list in
        // step with setTransitionNames when adding or removing a view.
        return CollectionsKt.listOf(new Pair[]{ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.sdrv)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.tv_article_category)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.ll_date_module)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.tv_description)), ViewExtensionsKt.getTransitionPair(view.findViewById(R.id.imb_bookmark))});
    }

    @Override
    public void bind(View view, Article article, boolean bookmarked, ArticleClickListener articleClickListener) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(articleClickListener, "articleClickListener");
        // The header image is loaded through the injected image loader rather than set directly.
        this.imageService.loadImage((SimpleDraweeView) view.findViewById(R.id.sdrv), article.getHeaderPath());
        TextView textView = (TextView) view.findViewById(R.id.tv_article_category);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tv_article_category");
        ViewExtensionsKt.setCategoryBadge(textView, article.getCategory());
        // Important articles get a leading icon before the title. Other articles get plain text.
        if (article.isImportant()) {
            TextView textView2 = (TextView) view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_title");
            ViewExtensionsKt.setTextWithIcon(textView2, R.drawable.ic_exclamation_mark_blue, article.getTitle());
        } else {
            ((TextView) view.findViewById(R.id.tv_title)).setText(article.getTitle());
        }
        ((TextView) view.findViewById(R.id.tv_description)).setText(article.getDescription());
        // A placement date of 0 means no date, so the date and the divider are hidden. Each branch
        // sets visibility both ways, so a reused row keeps nothing from the article it showed
        // before.
        if (article.getPlacementDate() == 0) {
            TextView textView3 = (TextView) view.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tv_date");
            ViewExtensionsKt.makeGone(textView3);
            View findViewById = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.v_divider");
            ViewExtensionsKt.makeGone(findViewById);
        } else {
            TextView textView4 = (TextView) view.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.tv_date");
            ViewExtensionsKt.makeVisible(textView4);
            ((TextView) view.findViewById(R.id.tv_date)).setText(this.dateFormatter.format(article.getPlacementDate()));
            View findViewById2 = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.v_divider");
            ViewExtensionsKt.makeVisible(findViewById2);
        }
        // This block runs after the date block and also sets v_divider, which shows only when
        // both the date and the module show: an empty module or an undated article hides it.
        if (article.getModule().getName().length() == 0) {
            TextView textView5 = (TextView) view.findViewById(R.id.tv_module);
            Intrinsics.checkNotNullExpressionValue(textView5, "itemView.tv_module");
            ViewExtensionsKt.makeGone(textView5);
            View findViewById3 = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.v_divider");
            ViewExtensionsKt.makeGone(findViewById3);
        } else {
            TextView textView6 = (TextView) view.findViewById(R.id.tv_module);
            Intrinsics.checkNotNullExpressionValue(textView6, "itemView.tv_module");
            ViewExtensionsKt.makeVisible(textView6);
            ((TextView) view.findViewById(R.id.tv_module)).setText(article.getModule().getName());
            View findViewById4 = view.findViewById(R.id.v_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.v_divider");
            if (article.getPlacementDate() != 0) {
                ViewExtensionsKt.makeVisible(findViewById4);
            }
        }
        ((ImageButton) view.findViewById(R.id.imb_bookmark)).setImageResource(bookmarked ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_empty);
    }

    /**
     * Each view's name is built from the id with its own string resource, so the five views of one
     * article get different names.
     */
    @Override
    public void setTransitionNames(View view, String id) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(id, "id");
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.sdrv);
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "itemView.sdrv");
        ViewExtensionsKt.appendStringResource(simpleDraweeView, id, R.string.ADDITION_PIC);
        TextView textView = (TextView) view.findViewById(R.id.tv_article_category);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tv_article_category");
        ViewExtensionsKt.appendStringResource(textView, id, R.string.ADDITION_CATEGORY);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_date_module);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.ll_date_module");
        ViewExtensionsKt.appendStringResource(linearLayout, id, R.string.ADDITION_DATE_MODULE);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_description");
        ViewExtensionsKt.appendStringResource(textView2, id, R.string.ADDITION_DESCRIPTION);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.imb_bookmark);
        Intrinsics.checkNotNullExpressionValue(imageButton, "itemView.imb_bookmark");
        ViewExtensionsKt.appendStringResource(imageButton, id, R.string.ADDITION_BOOKMARK);
    }
}
