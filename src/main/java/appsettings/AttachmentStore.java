/*
 * Maps article attachments to files named title.type in the app's internal files directory. It
 * tracks their names in a JSON list stored in preferences, so that no more than eight are kept.
 * The constructor loads that list once into a mutable in-memory copy. addAttachment appends to
 * that copy and writes the whole list back, deleting the oldest file when eight are already
 * recorded. getFileUri exposes files through FileProvider under the authority read from resources.
 */
package appsettings;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.article.ArticleAttachment;
import app.ui.extensions.PrefsKt;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.R;

import java.io.File;
import java.util.List;

public final class AttachmentStore implements AttachmentManager {

    private final String authority;

    private final Context context;

    private final List<String> attachmentKeys;

    private final Gson gson;

    public AttachmentStore(Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.context = context;
        this.gson = gson;

        String string = context.getString(R.string.file_authority);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.file_authority)");
        authority = string;

        // toMutableList makes a new list, so the later add and remove calls also work when
        // loadAttachmentKeys returns the read-only emptyList.
        attachmentKeys = CollectionsKt.toMutableList(loadAttachmentKeys());

    }

    /**
     * @return список имён файлов вложений
     */
    private List<String> loadAttachmentKeys() {
        String value = PrefsKt.getStringPref(context, "ATTACHMENT_LIST_KEYS", "", "ATTACHMENT_PREFS_KEYS");
        // An empty stored string means no list has been saved yet. It is skipped because Gson
        // returns null for empty input, and that would fail the non-null check below.
        if (value.length() == 0) {
            return CollectionsKt.emptyList();
        }
        Object loadedList = gson.fromJson(value, new StringListTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(loadedList, "gson.fromJson(attachment\u2026<List<String>>() {}.type)");
        return (List) loadedList;
    }

    private String buildKey(String title, String type) {
        // For example, title "Guide" and type "pdf" give "Guide.pdf". Two attachments with the
        // same title and type share one key and one file.
        return title + "." + type;
    }

    @Override
    public Uri getFileUri(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(context, authority, file)");
        return uri;
    }

    /**
     * @return Файл вложения
     */
    @Override
    public File getAttachmentFile(ArticleAttachment articleAttachment) {
        Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
        return getFileByName(buildKey(articleAttachment.getTitle(), articleAttachment.getType()));
    }

    @Override
    public void addAttachment(ArticleAttachment articleAttachment) {
        Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
        // хранится не более 8 вложений: самое старое удаляется
        if (attachmentKeys.size() >= 8) {
            File file = getFileByName(attachmentKeys.get(0));
            file.delete();
            attachmentKeys.remove(0);
        }

        attachmentKeys.add(buildKey(articleAttachment.getTitle(), articleAttachment.getType()));
        // The full list is serialized to JSON after every add, so the stored list matches the
        // in-memory one.
        PrefsKt.putStringPref(context, "ATTACHMENT_LIST_KEYS", this.gson.toJson(attachmentKeys), "ATTACHMENT_PREFS_KEYS");
    }

    public File getFileByName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Only builds a path under getFilesDir; the file need not exist.
        return new File(this.context.getFilesDir().getPath() + File.separator + fileName);
    }
}
