/*
 * Drives the signed-in app end to end under Robolectric against a local test back end. Each test
 * starts the server over a data folder, signs a user in with a PIN and works on the main screen's
 * tabs. The Requests tests edit a temporary copy of the data to add a second page for one user and
 * a cashier with no requests. The push tests call the app's Firebase messaging service directly
 * and then check the posted notifications, the Notifications tab, the tokens the server keeps and
 * the push handler's subscribers. The server is kept in a field so the teardown can stop it after
 * each test.
 */
package ru.s7.btoaintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.App.idle;
import static testing.App.next;
import static testing.App.waitUntil;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.push.PushHandler;
import app.requests.RequestStatus;
import appsettings.UserSession;
import backend.BackendServer;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.subjects.PublishSubject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlinx.coroutines.flow.StateFlow;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import requestdetail.RequestDetailBottomSheet;
import ru.s7.btoaintouch.data.push.services.VirtualManagerFirebaseMessagingService;
import ru.s7.btoaintouch.features.auth_login.presentation.LoginActivity;
import ru.s7.btoaintouch.presentation.main.MainActivity;
import testing.App;
import testing.AppRunner;

/**
 * AppRunner installs the manifest's content providers, so Firebase is started before the app's
 * onCreate, which the messaging service tests rely on.
 */
@RunWith(AppRunner.class)
public class RequestsAndPushTest {
    /**
     * Relative to the test's working directory; these are the server's unedited data files.
     */
    private static final Path STUBS = Paths.get("stubs/backend");
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so data() edits never touch
     * the shared files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by signedIn; every test here calls it, so stopBackend always has a server to stop.
     */
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    // A cashier with more requests than the first load sees them under their total in the Requests tab;
    // scrolling to the end loads the next page, and a tap opens the request's sheet with its number,
    // status and comment.
    @Test
    public void requestsTabListsTheTotalLoadsTheNextPageAndOpensARequest() throws Exception {
        MainActivity main = signedIn(data(), "ivanov");
        Fragment tab = requestsTab(main);
        RecyclerView list = tab.requireView().findViewById(R.id.requests_list);
        // Row 0 is the header with the total, so 61 rows means the first page has loaded; 71 below
        // is the header plus all 70 requests.
        waitUntil(() -> list.getAdapter().getItemCount() == 61);
        // Scrolling to the last row is what asks the list for the next page.
        list.scrollToPosition(60);
        waitUntil(() -> list.getAdapter().getItemCount() == 71);
        // Returning to the top and idling gives rows 0 and 1 view holders;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(0);
        idle();
        assertEquals(App.app().getString(R.string.requests_list_total, 70), text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)));
        // Row 1 is the first request under the header; the sheet is expected to show the request
        // from the data file, not one of the 58 copies.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> top(main) instanceof RequestDetailBottomSheet);
        Dialog sheet = ((RequestDetailBottomSheet) top(main)).requireDialog();
        assertEquals(App.app().getString(R.string.request_number, "SR-10231"), text(sheet.findViewById(R.id.body_text)));
        assertEquals(App.app().getString(RequestStatus.New.getTitleRes()), text(sheet.findViewById(R.id.source_text)));
        // The comment view may carry surrounding whitespace, so only the trimmed text is compared.
        assertEquals("Request about TicketRefund.", text(sheet.findViewById(R.id.subtitle_view)).trim());
    }

    // A cashier without requests sees the empty state in place of the list.
    @Test
    public void requestsTabShowsTheEmptyStateForAUserWithNone() throws Exception {
        // sidorov is the cashier that data() adds with no requests entry.
        View tab = requestsTab(signedIn(data(), "sidorov")).requireView();
        // The header appearing marks the empty state; the list itself must then be gone.
        waitUntil(() -> tab.findViewById(R.id.header).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.requests_list).getVisibility());
    }

    // Firebase hands the app's messaging service a message without its text and two article pushes: the
    // first is dropped, the others each post a system notification and land in the Notifications tab,
    // where a phrase narrows the history and clear empties it.
    @Test
    public void articlePushesReachTheSystemAndTheNotificationsTab() throws Exception {
        // The unedited data is enough here, so the test runs straight on the shared folder.
        MainActivity main = signedIn(STUBS, "ivanov");
        // create() runs the service's onCreate, as Android would before delivering messages.
        VirtualManagerFirebaseMessagingService service = Robolectric.buildService(VirtualManagerFirebaseMessagingService.class).create().get();
        // push() leaves the "message" key out for a null text; this push is expected to post
        // nothing.
        service.onMessageReceived(push("1", "Refund rules updated", null));
        service.onMessageReceived(push("1", "Refund rules updated", "Group booking refunds follow new terms."));
        service.onMessageReceived(push("5", "Baggage allowance changes", "Cabin bags up to 10 kg."));
        NotificationManager manager = (NotificationManager) App.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Titles are sorted so the check does not depend on the order in which the notifications
        // were posted.
        List<String> titles = shadowOf(manager).getAllNotifications().stream().map(n -> n.extras.getString(Notification.EXTRA_TITLE)).sorted().collect(Collectors.toList());
        // Two titles for three pushes: only the two carrying a text were posted.
        assertEquals(List.of("Baggage allowance changes", "Refund rules updated"), titles);
        main.findViewById(R.id.ll_bottom_navigation_notifications).performClick();
        idle();
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        RecyclerView list = tab.findViewById(R.id.rv);
        // The tab's list is filled asynchronously, hence the wait for both pushes.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The input belongs to the search bar, which must be opened first.
        tab.findViewById(R.id.openSearchButton).performClick();
        ((TextView) tab.findViewById(R.id.searchInput)).setText("baggage");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        idle();
        // getChildAt(0) is the first laid-out row, which after filtering is the only match.
        assertEquals("Baggage allowance changes", text(list.getChildAt(0).findViewById(R.id.notificationTitle)));
        ((TextView) tab.findViewById(R.id.searchInput)).setText("");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tab.findViewById(R.id.ib_clear).performClick();
        waitUntil(() -> tab.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Leaving and returning builds the tab's view anew, so the empty state seen below comes
        // from the cleared history, not from the old view.
        main.findViewById(R.id.ll_bottom_navigation_articles).performClick();
        idle();
        main.findViewById(R.id.ll_bottom_navigation_notifications).performClick();
        idle();
        View again = main.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        waitUntil(() -> again.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(App.app().getString(R.string.notifications_empty_title), text(again.findViewById(R.id.tv_empty_title)));
    }

    // A new token from Firebase reaches the back end for the signed-in (not anonymous) user; logging out in
    // Settings drops it there, makes the user anonymous again and opens the login screen.
    @Test
    public void newTokenReachesTheBackEndAndLogOutDropsIt() throws Exception {
        MainActivity main = signedIn(STUBS, "ivanov");
        // The session's flow is read as a StateFlow to check its current value: a signed-in user
        // is not anonymous.
        assertFalse(((StateFlow<Boolean>) App.resolve(UserSession.class).observeAnonymous()).getValue());
        // The stand-in keeps the push token of each subscribed user.
        Map<String, String> pushTokens = ReflectionHelpers.getField(backend, "pushTokens");
        Robolectric.buildService(VirtualManagerFirebaseMessagingService.class).create().get().onNewToken("token-1");
        // The token is sent asynchronously, so the test waits until the server has it for ivanov.
        waitUntil(() -> "token-1".equals(pushTokens.get("ivanov")));
        main.findViewById(R.id.ll_bottom_navigation_settings).performClick();
        idle();
        // In the Settings tab the toolbar action logs the user out.
        main.findViewById(R.id.tv_toolbar_action).performClick();
        // next waits until the login screen is started and then starts it.
        assertTrue(next(main) instanceof LoginActivity);
        // Checked right after the login screen starts, with no further wait.
        assertFalse(pushTokens.containsKey("ivanov"));
        assertTrue(((StateFlow<Boolean>) App.resolve(UserSession.class).observeAnonymous()).getValue());
    }

    // Once the main screen with the Notifications tab is closed, nothing is left listening to pushes.
    @Test
    public void closedNotificationsTabNoLongerListensToPushes() throws Exception {
        MainActivity main = signedIn(STUBS, "ivanov");
        main.findViewById(R.id.ll_bottom_navigation_notifications).performClick();
        idle();
        // close finishes the activity and takes it through pause, stop and destroy, which should
        // release the tab's subscription.
        App.close(main);
        // The handler's private subject is read by reflection; if any observer were left it would
        // still receive pushes.
        PublishSubject<?> pushes = ReflectionHelpers.getField(App.resolve(PushHandler.class), "subject");
        assertFalse(pushes.hasObservers());
    }

    // The stand-in back end over dir, and the user signed in with a PIN set: the main screen.
    private MainActivity signedIn(Path dir, String user) throws Exception {
        // Stored in the field so stopBackend can stop it after the test.
        backend = App.backend(dir);
        backend.start();
        // The PIN is entered twice by signedInWithPin, for setup and repeat; the screen that
        // follows is the main screen.
        return (MainActivity) App.signedInWithPin(user, "1111");
    }

    private static Fragment requestsTab(MainActivity main) {
        View item = main.findViewById(R.id.ll_bottom_navigation_requests);
        // The Requests item is waited for until it is visible before the click.
        waitUntil(() -> item.getVisibility() == View.VISIBLE);
        item.performClick();
        idle();
        // The tab's fragment is the one now held in the main screen's container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // The stand-in's data with 58 more requests for ivanov (70 in all) and a cashier, sidorov, with none.
    private Path data() throws Exception {
        // The data files are copied into the test's temporary folder, so the edits below stay
        // local to this test.
        Path dir = App.backendData(folder.newFolder().toPath());
        JsonObject data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("login", "sidorov");
        user.addProperty("name", "Petr Sidorov");
        user.addProperty("isCashier", true);
        data.getAsJsonArray("users").add(user);
        // Each copy is cloned from ivanov's first request, so it has the same type, status and
        // comment.
        JsonArray requests = data.getAsJsonObject("requests").getAsJsonArray("ivanov");
        for (int i = 0; i < 58; i++) {
            // deepCopy keeps each added request independent of the original and of the other
            // copies.
            JsonObject request = requests.get(0).getAsJsonObject().deepCopy();
            // Ids are unique per copy; for i = 5 the requestId is "SR-25" and the time's minutes
            // are "05", so no two copies share a time.
            request.addProperty("correlationId", "x" + i);
            request.addProperty("requestId", "SR-2" + i);
            request.addProperty("createdAt", String.format("2023-01-01T10:%02d:00", i));
            requests.add(request);
        }
        // The file is written back before the server is started over this folder.
        Files.writeString(dir.resolve("data.json"), new Gson().toJson(data));
        return dir;
    }

    private static RemoteMessage push(String articleId, String title, String message) {
        // Map.of is immutable, so it is copied into a HashMap that put can extend.
        Map<String, String> data = new HashMap<>(Map.of("type", "1", "articleId", articleId, "title", title));
        // A null message leaves the key out entirely, rather than storing an empty text.
        if (message != null) {
            data.put("message", message);
        }
        // The builder needs a destination string; only the data map matters to the service.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    private static Fragment top(MainActivity main) {
        // The last fragment in the manager's list is the one added most recently, here the request
        // sheet.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
