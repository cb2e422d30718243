/*
 * Contract for finding an article attachment's local file, turning a file into a content Uri and
 * recording a new attachment.
 */
package appsettings;

import android.net.Uri;

import app.article.ArticleAttachment;

import java.io.File;

public interface AttachmentManager {

    public Uri getFileUri(File file);

    public File getAttachmentFile(ArticleAttachment articleAttachment);

    public void addAttachment(ArticleAttachment articleAttachment);
}
