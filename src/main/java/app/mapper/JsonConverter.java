package app.mapper;

import app.database.AttachmentDb;

import java.util.List;
import java.util.Set;

/**
 * Room column converters: attachment lists and id sets to JSON text and back.
 */
public interface JsonConverter {

    String attachmentsToString(List<AttachmentDb> attachments);

    /**
     * The inverse of attachmentsToString; stringToIds likewise reverses idsToString.
     */
    List<AttachmentDb> stringToAttachments(String json);

    String idsToString(Set<Integer> ids);

    Set<Integer> stringToIds(String json);
}
