/*
 * Shows one article's detail screen. initViewModel builds an ArticleDetailViewModel from the
 * current screen's arguments, and renderState then draws each state field: the progress bar, the
 * header and body, the attachments and the bookmark icon. User actions go the other way, as
 * ArticleDetailEvent objects pushed onto the view model's events subject by the toolbar buttons
 * and by onResult. The date formatter, image loader and feature flags are resolved lazily on first
 * use through the three provider classes. Views are looked up through findCachedViewById, which
 * stores them in viewCache.
 */
package ru.s7.btoaintouch.presentation.articles.detail;

import androidext.ComponentCallbacksKt;
import androidext.ViewModelKt;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.articledetail.ArticleAttachmentView;
import app.articledetail.ArticleDetailEvent;
import app.articledetail.ArticleDetailState;
import app.articledetail.ArticleDetailViewModel;

import app.article.Article;
import app.article.ArticleAttachment;

import ui.BaseVmActivity;

import app.datetime.DateFormatter;

import app.views.DetailsComponent;
import app.views.ResultListener;

import app.ui.extensions.ViewExtensionsKt;

import app.feature.AppFeature;
import app.feature.FeatureProvider;

import articles.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;


import ru.s7.btoaintouch.R;


public final class ArticleDetailActivity
        extends BaseVmActivity<DetailsComponent, ArticleDetailState>
        implements ResultListener {
    /**
     * Maps a view id to the view findViewById returned for it. Only non-null results are stored,
     * so an id missing from the layout is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private final int layoutId = R.layout.activity_article_detail;
    private final int titleResId = R.string.title_article_detail;

    /**
     * The provider is not invoked until the first getDateFormatter call, and its result is reused
     * after that. The same holds for the two Lazy fields below.
     */
    private final Lazy dateFormatter = LazyKt.lazy(new ArticleDetailDateFormatProvider(this, "", null, ArgumentsKt.factory()));
    private final Lazy imageLoader = LazyKt.lazy(new ArticleDetailImageLoaderProvider(this, "", null, ArgumentsKt.factory()));
    private final Lazy featureFlags = LazyKt.lazy(new ArticleDetailFeatureToggleProvider(this, "", null, ArgumentsKt.factory()));

    private DateFormatter getDateFormatter() {
        return (DateFormatter) dateFormatter.getValue();
    }

    private ImageLoader getImageLoader() {
        return (ImageLoader) imageLoader.getValue();
    }

    private FeatureProvider getFeatureFlags() {
        return (FeatureProvider) featureFlags.getValue();
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected Integer getScreenTitleId() {
        return titleResId;
    }

    @Override
    protected void initViewModel() {
        // The named scope is created here, before the view model is requested on the next lines.
        ComponentCallbacksKt.getKoin(this).createScope("ARTICLE_DETAIL_SCOPE");
        // A lambda, so getScreen() is read only when the view model factory asks for parameters,
        // not at this point.
        Function0<Arguments> parameters = () -> ArgumentsKt.of(getScreen());
        setViewModel((DetailsComponent) ViewModelKt.getViewModel(this, Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), null, null, null, parameters));
    }

    @Override
    protected void setupContentView() {
        // The base class sets up the content view first, so the toolbar buttons exist before click
        // handlers are bound to them.
        super.setupContentView();
        bindToolbarActions();
    }

    @Override
    protected void renderState(ArticleDetailState state) {
        // true shows the progress bar pb; false hides it.
        observeWith(state.getLoading(), (Function1<Boolean, Unit>) it -> {
            if (it) {
                showProgress();
            } else {
                hideProgress();
            }
            return Unit.INSTANCE;
        });
        // Transition names are applied before the content is drawn, on each article emission.
        observeWith(state.getArticle(), (Function1<Article, Unit>) it -> {
            applyTransitionNames(it.getId());
            renderArticle(it);
            renderAttachments(it.getAttachments());
            return Unit.INSTANCE;
        });
        observeWith(state.getArticleInDatabase(), (Function1<Boolean, Unit>) it -> {
            setBookmarkIcon(it);
            return Unit.INSTANCE;
        });
    }

    private void renderArticle(Article article) {
        getImageLoader().loadImage((SimpleDraweeView) findCachedViewById(R.id.sdrv), article.getHeaderPath());
        ViewExtensionsKt.setCategoryBadge((TextView) findCachedViewById(R.id.tv_article_category), article.getCategory());
        if (article.isImportant()) {
            ViewExtensionsKt.setTextWithIcon((TextView) findCachedViewById(R.id.tv_title), R.drawable.ic_important, article.getTitle());
        } else {
            ((TextView) findCachedViewById(R.id.tv_title)).setText(article.getTitle());
        }
        ((TextView) findCachedViewById(R.id.tv_description)).setText(article.getDescription());
        // A placement date of 0 is treated as having no date. Example: date 0 with module name
        // "Cabin" hides the date, shows the module, and leaves the divider hidden because of the
        // check further down.
        if (article.getPlacementDate() == 0L) {
            ViewExtensionsKt.makeGone(findCachedViewById(R.id.tv_date));
            ViewExtensionsKt.makeGone(findCachedViewById(R.id.v_divider));
        } else {
            ViewExtensionsKt.makeVisible(findCachedViewById(R.id.tv_date));
            ((TextView) findCachedViewById(R.id.tv_date)).setText(getDateFormatter().format(article.getPlacementDate()));
            ViewExtensionsKt.makeVisible(findCachedViewById(R.id.v_divider));
        }
        // The divider ends up visible only when both a date and a module name are present.
        // Example: a non-zero date with an empty module name shows the divider at first, then
        // hides it again here.
        if (article.getModule().getName().isEmpty()) {
            ViewExtensionsKt.makeGone(findCachedViewById(R.id.tv_module));
            ViewExtensionsKt.makeGone(findCachedViewById(R.id.v_divider));
        } else {
            ViewExtensionsKt.makeVisible(findCachedViewById(R.id.tv_module));
            ((TextView) findCachedViewById(R.id.tv_module)).setText(article.getModule().getName());
            if (article.getPlacementDate() != 0L) {
                ViewExtensionsKt.makeVisible(findCachedViewById(R.id.v_divider));
            }
        }
        // With empty content the WebView is left as it was and nothing is loaded.
        if (!article.getContent().isEmpty()) {
            // The bundled stylesheet is resolved against the asset base URL.
            String data = "<link rel=\"stylesheet\" type=\"text/css\" href=\"styles.css\" />" + article.getContent();
            ((WebView) findCachedViewById(R.id.wv)).loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
        }
    }

    /**
     * Chooses the filled icon when the article is stored in the database and the outline icon when
     * it is not.
     */
    private void setBookmarkIcon(boolean isInDatabase) {
        ((ImageButton) findCachedViewById(R.id.imb_toolbar_bookmark)).setImageResource(isInDatabase ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
    }

    /**
     * An empty list hides the attachments container. Otherwise each attachment becomes an
     * ArticleAttachmentView with this activity as its ResultListener, so taps on it come back to
     * onResult.
     */
    private void renderAttachments(List<ArticleAttachment> attachments) {
        if (attachments.isEmpty()) {
            ViewExtensionsKt.makeGone(findCachedViewById(R.id.ll_attachments));
        } else {
            ViewExtensionsKt.makeVisible(findCachedViewById(R.id.ll_attachments));
            for (ArticleAttachment attachment : attachments) {
                ((LinearLayout) findCachedViewById(R.id.ll_attachments)).addView(new ArticleAttachmentView(this, attachment, this));
            }
        }
    }

    /**
     * Each button's click stream is throttled and mapped to a single event instance. Share is
     * shown and wired only when SHARE_ARTICLE_DETAIL is enabled; otherwise it stays hidden and has
     * no subscription.
     */
    private void bindToolbarActions() {
        ViewExtensionsKt.throttleClicks(RxView.clicks(findCachedViewById(R.id.imb_toolbar_back))
                .map(VoidToUnit.INSTANCE))
                .subscribe(unit -> getViewModel().getEvents().onNext(ArticleDetailEvent.BackPressed.instance));

        if (getFeatureFlags().isEnabled(AppFeature.SHARE_ARTICLE_DETAIL)) {
            ViewExtensionsKt.makeVisible(findCachedViewById(R.id.imb_toolbar_share));
            ViewExtensionsKt.throttleClicks(RxView.clicks(findCachedViewById(R.id.imb_toolbar_share))
                    .map(VoidToUnit.INSTANCE))
                    .subscribe(unit -> getViewModel().getEvents().onNext(ArticleDetailEvent.ShareRequested.instance));
        } else {
            ViewExtensionsKt.makeGone(findCachedViewById(R.id.imb_toolbar_share));
        }

        ViewExtensionsKt.throttleClicks(RxView.clicks(findCachedViewById(R.id.imb_toolbar_bookmark))
                .map(VoidToUnit.INSTANCE))
                .subscribe(unit -> getViewModel().getEvents().onNext(ArticleDetailEvent.BookmarkClicked.instance));
    }

    /**
     * Passes the article id and a transition string resource to appendStringResource for each of
     * five header views.
     */
    private void applyTransitionNames(String id) {
        ViewExtensionsKt.appendStringResource(findCachedViewById(R.id.sdrv), id, R.string.transition_article);
        ViewExtensionsKt.appendStringResource(findCachedViewById(R.id.tv_article_category), id, R.string.transition_article_category);
        ViewExtensionsKt.appendStringResource(findCachedViewById(R.id.ll_date_module), id, R.string.transition_article_date);
        ViewExtensionsKt.appendStringResource(findCachedViewById(R.id.tv_description), id, R.string.transition_article_description);
        ViewExtensionsKt.appendStringResource(findCachedViewById(R.id.imb_toolbar_bookmark), id, R.string.transition_article_bookmark);
    }

    public void showProgress() {
        ViewExtensionsKt.makeVisible(findCachedViewById(R.id.pb));
    }

    public void hideProgress() {
        ViewExtensionsKt.makeGone(findCachedViewById(R.id.pb));
    }

    /**
     * Called by the attachment views; wraps the tapped attachment in an event for the view model.
     */
    @Override
    public void onResult(ArticleAttachment articleAttachment) {
        getViewModel().getEvents().onNext(new ArticleDetailEvent.AttachmentClickedEvent(articleAttachment));
    }

    /**
     * On a cache miss it falls back to findViewById. It returns null if the id is not in the
     * layout, and callers cast and use the result without checking.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
