/*
 * Checks the notification list's diff callback: rows keyed "7" match as the same item even when
 * their text differs, but that text change makes their contents differ. A row keyed "8" counts as
 * a different item.
 */
package recycler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.article3.NotificationDataVM;
import app.notificationlist.NotificationsAdapter;
import org.junit.Test;

public class ItemDiffCallbackTest {
    @Test
    public void rowsAreMatchedByKeyAndChangedByContent() {
        ItemDiffCallback<NotificationDataVM> diff = new NotificationsAdapter.NotificationIdExtractor();
        NotificationDataVM old = new NotificationDataVM("7", "1 May", "Title", "Text", true);
        NotificationDataVM edited = new NotificationDataVM("7", "1 May", "Title", "New text", true);

        assertTrue(diff.areItemsTheSame(old, edited));
        // The two rows differ only in the text field.
        assertFalse(diff.areContentsTheSame(old, edited));
        assertFalse(diff.areItemsTheSame(old, new NotificationDataVM("8", "1 May", "Title", "Text", true)));
    }
}
