/*
 * Defines the user interactions the detail screen sends to ArticleDetailViewModel.handleEvent,
 * which turns each one into a single interactor call. AttachmentClickedEvent carries the tapped
 * attachment and compares by it. BackPressed, BookmarkClicked and ShareRequested are singletons
 * with private constructors, so they compare by identity.
 */
package app.articledetail;

import app.article.ArticleAttachment;
import app.event.MviEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticleDetailEvent implements MviEvent {

    /**
     * Needs a non-null attachment; equals and hashCode delegate to the attachment, so two events
     * for equal attachments are equal.
     */
    public static final class AttachmentClickedEvent extends ArticleDetailEvent {
        private final ArticleAttachment articleAttachment;

        public AttachmentClickedEvent(ArticleAttachment articleAttachment) {
            super(null);
            Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
            this.articleAttachment = articleAttachment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AttachmentClickedEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.articleAttachment, ((AttachmentClickedEvent) obj).articleAttachment);
        }

        public final ArticleAttachment getArticleAttachment() {
            return this.articleAttachment;
        }

        @Override
        public int hashCode() {
            return this.articleAttachment.hashCode();
        }

        @Override
        public String toString() {
            return "AttachmentClickedEvent(articleAttachment=" + this.articleAttachment + ")";
        }
    }

    public static final class BackPressed extends ArticleDetailEvent {
        /**
         * The only instance, since the constructor is private; the view model routes it to
         * interactor.goBack.
         */
        public static final BackPressed instance = new BackPressed();

        private BackPressed() {
            super(null);
        }
    }

    public static final class BookmarkClicked extends ArticleDetailEvent {
        /**
         * Routed by the view model to interactor.toggleBookmark.
         */
        public static final BookmarkClicked instance = new BookmarkClicked();

        private BookmarkClicked() {
            super(null);
        }
    }

    public static final class ShareRequested extends ArticleDetailEvent {
        public static final ShareRequested instance = new ShareRequested();

        private ShareRequested() {
            super(null);
        }
    }

    private ArticleDetailEvent() {
    }

    /**
     * The marker argument is ignored; subclasses pass null to reach the private constructor.
     */
    public ArticleDetailEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
