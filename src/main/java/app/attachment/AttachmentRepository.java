/*
 * Turns an article attachment into a Uri for its local file, serving an existing file directly and
 * otherwise downloading it. The download path streams the response body into the file chosen by
 * AttachmentManager, records the attachment there, and returns the file's Uri, with schedulers
 * applied by Dispatcher. writeBodyToFile and saveResponse run inside the map of the download
 * Single, so their IOExceptions surface as errors of that Single.
 */
package app.attachment;

import android.net.Uri;

import app.article.ArticleAttachment;
import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;
import appsettings.AttachmentManager;
import articles.ArticleRepository;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AttachmentRepository implements AttachmentUriProvider {
    private final ArticleRepository apiService;
    private final AttachmentManager filesStorage;
    private final RxSchedulers rxSchedulers;

    public AttachmentRepository(ArticleRepository apiService, AttachmentManager filesStorage, RxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(filesStorage, "filesStorage");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        this.apiService = apiService;
        this.filesStorage = filesStorage;
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * Copies the body to file in 4096-byte chunks until read returns -1, then resolves the file's
     * Uri. Both streams are closed even when copying fails, and a partly written file is deleted.
     */
    private final Uri writeBodyToFile(ResponseBody responseBody, File file) throws IOException {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            byte[] buffer = new byte[4096];
            inputStream = responseBody.byteStream();
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                Intrinsics.checkNotNull(inputStream);
                // read may return fewer than 4096 bytes, so only the bytes read are written; a
                // 10000-byte body could arrive as 4096, 4096 and 1808.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                } else {
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            fileOutputStream.flush();
            // The Uri is built only after the flush, once every byte has been handed to the file
            // stream.
            return this.filesStorage.getFileUri(file);
        } catch (IOException e) {
            file.delete();
            // Rethrown after the delete, so the download Single fails instead of emitting a Uri
            // for a partial file.
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    /**
     * Static body of the map lambda in getAttachmentUri; the repository, the target file and the
     * attachment are passed in explicitly.
     */
    private static final Uri saveResponse(AttachmentRepository attachmentRepository, File file, ArticleAttachment articleAttachment, ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(attachmentRepository, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(articleAttachment, "$articleAttachment");
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        Uri uri = attachmentRepository.writeBodyToFile(responseBody, file);
        // The attachment is recorded only after the file was fully written, so a failed download
        // is never recorded.
        attachmentRepository.filesStorage.addAttachment(articleAttachment);
        return uri;
    }

    @Override // app.attachment.AttachmentUriProvider
    public Single<Uri> getAttachmentUri(ArticleAttachment articleAttachment) {
        Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
        File attachmentFile = this.filesStorage.getAttachmentFile(articleAttachment);
        // An existing file is reused without a network call; its Uri is computed immediately on
        // the calling thread and no schedulers are applied.
        if (attachmentFile.exists()) {
            Single<Uri> storedUri = Single.just(this.filesStorage.getFileUri(attachmentFile));
            Intrinsics.checkNotNullExpressionValue(storedUri, "{\n            Single.jus\u2026iForFile(file))\n        }");
            return storedUri;
        }
        Single download = this.apiService.downloadAttachment(articleAttachment.getUrl()).map(responseBody -> saveResponse(this, attachmentFile, articleAttachment, responseBody));
        Intrinsics.checkNotNullExpressionValue(download, "apiService.getAttachment\u2026    uri\n                }");
        // Only the download path gets the schedulers from RxSchedulers.
        return Dispatcher.applySchedulers(download, this.rxSchedulers);
    }
}
