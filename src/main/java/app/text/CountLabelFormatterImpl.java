/*
 * Chooses a label based on which of type and count are present: count only, type only, both, or
 * neither.
 */
package app.text;

import app.resources.ResourceProvider;

import ru.s7.btoaintouch.R;

import kotlin.jvm.internal.Intrinsics;

public final class CountLabelFormatterImpl implements CountLabelFormatter {

    private final ResourceProvider resources;

    public CountLabelFormatterImpl(ResourceProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        resources = resourcesProvider;
    }

    @Override
    public String formatCountLabel(String type, long count) {
        Intrinsics.checkNotNullParameter(type, "type");
        // With an empty type and count 3, the size-only string is filled with 3; with "pdf" and 3,
        // the type-and-size string gets both.
        if (type.length() == 0 && count != 0L) {
            return resources.getString(R.string.attachment_info_size, count);
        } else if (type.length() > 0 && count == 0L) {
            // Without a count the text is shown as it is.
            return type;
        } else if (type.length() > 0 && count != 0L) {
            return resources.getString(R.string.attachment_info_type_size, type, count);
        }
        // Reached only when the type is empty and the count is zero.
        return "";
    }
}
