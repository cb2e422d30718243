/*
 * Presents the article detail screen in MVI style. Actions from the DetailsView interactor become
 * writes to ArticleDetailState, and user events become interactor calls. The constructor
 * subscribes to the action stream before asking the interactor to load the screen's article, so
 * the actions that follow reach handleAction. LiveData.setValue must run on the main thread, so
 * actions have to be delivered there.
 */
package app.articledetail;

import app.scope2.Scope;
import androidx.lifecycle.MutableLiveData;

import app.article.Article;
import app.article.model.ArticleDetailScreen;
import app.views.DetailsComponent;
import app.views.DetailsView;
import kotlin.jvm.internal.Intrinsics;
import app.mvi.MviPresenter;

public final class ArticleDetailViewModel extends MviPresenter<ArticleDetailState, ArticleDetailEvent, ArticleDetailAction> implements DetailsComponent {
    private final DetailsView interactor;
    private final Scope koinScope;
    private final ArticleDetailState state;

    public ArticleDetailViewModel(ArticleDetailScreen articleDetailScreen, DetailsView articleDetailInteractor) {
        super();
        Intrinsics.checkNotNullParameter(articleDetailScreen, "articleDetailScreen");
        Intrinsics.checkNotNullParameter(articleDetailInteractor, "articleDetailInteractor");
        this.interactor = articleDetailInteractor;
        // Looks up the Koin scope by the fixed id "ARTICLE_DETAIL_SCOPE"; getScope returns it to
        // MviPresenter.
        this.koinScope = getKoin().getScope("ARTICLE_DETAIL_SCOPE");
        // Mask 7 makes all three LiveData holders fresh, the same as the no-argument constructor.
        this.state = new ArticleDetailState(null, null, null, 7, null);
        // Subscribes before loadArticle so actions emitted as a result of showing the screen are
        // not missed.
        subscribeToActions(articleDetailInteractor.getActions());
        articleDetailInteractor.loadArticle(articleDetailScreen);
    }

    @Override // app.views.DetailsComponent
    public ArticleDetailState getState() {
        return this.state;
    }

    @Override // MviPresenter
    protected Scope getScope() {
        return this.koinScope;
    }

    @Override // MviPresenter
    protected void handleAction(ArticleDetailAction articleDetailAction) {
        Intrinsics.checkNotNullParameter(articleDetailAction, "action");
        // ShowLoading is the only action that sets loading to true; every other handled branch
        // clears it.
        if (articleDetailAction instanceof ArticleDetailAction.ShowLoading) {
            getState().getLoading().setValue(Boolean.TRUE);
        } else if (articleDetailAction instanceof ArticleDetailAction.ArticleLoaded) {
            // loading is cleared before the article and the flag are published.
            getState().getLoading().setValue(Boolean.FALSE);
            MutableLiveData<Article> article = getState().getArticle();
            ArticleDetailAction.ArticleLoaded articleLoaded = (ArticleDetailAction.ArticleLoaded) articleDetailAction;
            // Observers of article see the new article before the flag is updated on the next
            // line.
            article.setValue(articleLoaded.getArticle());
            getState().getArticleInDatabase().setValue(articleLoaded.isArticleInDatabase());
        } else if (articleDetailAction instanceof ArticleDetailAction.ArticleInDatabaseChanged) {
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getArticleInDatabase().setValue(((ArticleDetailAction.ArticleInDatabaseChanged) articleDetailAction).isArticleInDatabase());
        } else if ((articleDetailAction instanceof ArticleDetailAction.LoadingFinished) || (articleDetailAction instanceof ArticleDetailAction.LoadingCancelled)) {
            getState().getLoading().setValue(Boolean.FALSE);
        }
    }

    @Override // MviPresenter
    protected void handleEvent(ArticleDetailEvent articleDetailEvent) {
        Intrinsics.checkNotNullParameter(articleDetailEvent, "event");
        // Each event maps to one interactor call; an unknown event subclass is ignored.
        if (articleDetailEvent instanceof ArticleDetailEvent.BackPressed) {
            this.interactor.goBack();
        } else if (articleDetailEvent instanceof ArticleDetailEvent.ShareRequested) {
            this.interactor.share();
        } else if (articleDetailEvent instanceof ArticleDetailEvent.BookmarkClicked) {
            this.interactor.toggleBookmark();
        } else if (articleDetailEvent instanceof ArticleDetailEvent.AttachmentClickedEvent) {
            this.interactor.openAttachment(((ArticleDetailEvent.AttachmentClickedEvent) articleDetailEvent).getArticleAttachment());
        }
    }
}
