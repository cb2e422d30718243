/*
 * Each user request is turned into ArticleDetailAction values pushed into actions(). Asynchronous
 * work goes through post, which emits ShowLoading first and runs on the given schedulers. post
 * also turns any failure into a reported error followed by LoadingCancelled. The article field is
 * set only by onArticleLoaded, and toggleBookmark and share do nothing until it is set. Opening an
 * attachment ends with LoadingFinished once the Uri has been handed to the UriHandler.
 */
package article.detail;

import android.content.Intent;
import android.net.Uri;

import app.article.Article;
import app.article.ArticleAttachment;
import app.article.model.ArticleDetailScreen;
import app.articledetail.ArticleDetailAction;
import app.articles.ArticleRepository;
import app.attachment.AttachmentUriProvider;
import app.systemview.SystemViewScreen;
import app.systemview.UriHandler;
import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;
import app.views.DetailsView;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import me.aartikov.alligator.Navigator;

import navigation.errors.ErrorHandler;

import presenter.BasePresenter;

/**
 * Interactor of the article detail screen. It loads the article (from the screen or by id), saves
 * or deletes its bookmark, shares it, downloads and opens attachments and leaves the screen.
 */
public final class ArticleDetailPresenter extends BasePresenter<ArticleDetailAction> implements DetailsView {
    private final ArticleRepository articlesRepository;
    private final AttachmentUriProvider attachmentUriProvider;
    private final ErrorHandler errorHandler;
    private final RxSchedulers rxSchedulers;
    private final Navigator navigator;
    private final UriHandler uriHandler;
    /**
     * The article shown, null until it is loaded.
     */
    private Article article;

    public ArticleDetailPresenter(ArticleRepository articlesRepository, AttachmentUriProvider attachmentUriProvider, ErrorHandler errorHandler, RxSchedulers rxSchedulers, Navigator navigator, UriHandler uriHandler) {
        Intrinsics.checkNotNullParameter(articlesRepository, "articlesRepository");
        Intrinsics.checkNotNullParameter(attachmentUriProvider, "attachmentUriProvider");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(uriHandler, "uriHandler");
        this.articlesRepository = articlesRepository;
        this.attachmentUriProvider = attachmentUriProvider;
        this.errorHandler = errorHandler;
        this.rxSchedulers = rxSchedulers;
        this.navigator = navigator;
        this.uriHandler = uriHandler;
    }

    // Reports the error and ends the spinner.
    private ArticleDetailAction onError(Throwable error) {
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(this.errorHandler, error, null, 2, null);
        return ArticleDetailAction.LoadingCancelled.instance;
    }

    /**
     * onErrorReturn maps a failure to a final action, so the stream completes normally instead of
     * erroring. For example, toggling a saved article emits ShowLoading and then either
     * ArticleInDatabaseChanged(false), or LoadingCancelled if the delete fails.
     */
    private void post(Observable<ArticleDetailAction> actions) {
        Dispatcher.applyMainObservable(actions.startWith(ArticleDetailAction.ShowLoading.instance).onErrorReturn(this::onError), this.rxSchedulers).subscribe(action -> actions().onNext(action));
    }

    /**
     * Stores the article so that later toggleBookmark and share calls have one to act on. The
     * saved flag comes from the repository, not from the article object.
     */
    private ArticleDetailAction onArticleLoaded(Article article) {
        this.article = article;
        return new ArticleDetailAction.ArticleLoaded(article, this.articlesRepository.isSaved(article.getId()));
    }

    /**
     * A preloaded article is shown at once; otherwise it is fetched by the screen's id.
     */
    @Override
    public void loadArticle(ArticleDetailScreen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        if (screen.getArticle() != null) {
            // A preloaded article skips post, so no ShowLoading is emitted before ArticleLoaded.
            actions().onNext(onArticleLoaded(screen.getArticle()));
        } else if (screen.getArticleId() != null) {
            post(this.articlesRepository.getArticle(screen.getArticleId()).toObservable().map(this::onArticleLoaded));
        }
    }

    /**
     * A saved article is deleted, any other is saved; the flag changes only on success.
     */
    @Override
    public void toggleBookmark() {
        Article article = this.article;
        if (article == null) {
            return;
        }
        // The saved flag is read once, before the call. The map below derives the new flag from it
        // and does not read the Boolean that the Single emits.
        boolean isSaved = this.articlesRepository.isSaved(article.getId());
        Single<Boolean> single = isSaved ? this.articlesRepository.deleteArticle(article) : this.articlesRepository.saveArticle(article);
        post(single.toObservable().map(saved -> {
            // The article object is updated in place, so a later isSaved check and this flag agree
            // after a successful toggle.
            article.setInDatabase(!isSaved);
            return new ArticleDetailAction.ArticleInDatabaseChanged(!isSaved);
        }));
    }

    @Override
    public void share() {
        Article article = this.article;
        if (article == null) {
            return;
        }
        // The subject is the title, and the text is the title, a blank line, then the description.
        // The chooser is created with no title.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, article.getTitle()).putExtra(Intent.EXTRA_TEXT, article.getTitle() + "\n\n" + article.getDescription());
        this.navigator.goForward(new SystemViewScreen(Intent.createChooser(intent, null)));
    }

    @Override
    public void goBack() {
        this.navigator.goBack();
    }

    /**
     * The attachment is downloaded once and then opened from its local file.
     */
    @Override
    public void openAttachment(ArticleAttachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        post(this.attachmentUriProvider.getAttachmentUri(attachment).toObservable().map(this::openUri));
    }

    /**
     * Hands the Uri to the system viewer, then emits LoadingFinished to end the spinner that post
     * started.
     */
    private ArticleDetailAction openUri(Uri uri) {
        this.uriHandler.handleUri(uri);
        return ArticleDetailAction.LoadingFinished.instance;
    }
}
