package app.attachment;

import android.net.Uri;

import app.article.ArticleAttachment;
import io.reactivex.Single;

/**
 * Resolves an article attachment to a local file Uri delivered as a Single; AttachmentRepository
 * implements it.
 */
public interface AttachmentUriProvider {
    Single<Uri> getAttachmentUri(ArticleAttachment articleAttachment);
}
