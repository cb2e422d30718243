/*
 * Captures the generic type List<? extends AttachmentDb> for Gson, which a plain class literal
 * cannot express.
 */
package app.mapper;

import app.database.AttachmentDb;
import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class AttachmentListType extends TypeToken<List<? extends AttachmentDb>> {
    AttachmentListType() {}
}
