package ru.s7.btoaintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.App.idle;
import static testing.App.next;
import static testing.App.over;
import static testing.App.returnTo;
import static testing.App.waitUntil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.article.Article;
import app.article.ui.ArticlesAdapter;
import articles.ConnectivityProvider;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.observers.TestObserver;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;
import testing.App;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class ArticleJobsTest {
    /**
     * The stub data is served as is; tests that edit it work on a copy in the temporary folder.
     */
    private static final Path STUBS = Paths.get("stubs/backend");
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;

    // FileProvider keeps the paths it serves in a static cache, which outlives a test's files folder.
    @Before
    public void forgetFileProviderPaths() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void stopBackend() {
        // Null when the test stopped the back end itself, so it is not stopped twice.
        if (backend != null) {
            backend.stop();
        }
    }

    // The Articles tab shows the first page of 40 and the next page on scrolling down; pull-to-refresh
    // shows an article added to the back end since.
    @Test
    public void articlesTabPagesAndRefreshes() throws Exception {
        Path dir = App.backendData(folder.getRoot().toPath());
        editArticles(dir, articles -> {
            // 20 extra articles on top of the 25 in the stubs make 45: a first page of 40, then 5
            // more.
            for (int i = 1; i <= 20; i++) {
                articles.add(article("old" + i, "Archive note " + i, 1000 + i));
            }
        });
        Activity main = mainScreen(dir);
        RecyclerView list = main.findViewById(R.id.rv);
        waitUntil(() -> titles(list).size() == 40);
        // Scrolling to position 39, the last loaded row, asks for the next page.
        list.scrollToPosition(39);
        waitUntil(() -> titles(list).size() == 45);

        // The back end is stopped while data.json is rewritten and started again over the edited
        // file.
        backend.stop();
        // The placement date is far above the added ones' 1001 to 1020; the test expects this
        // article at the top.
        editArticles(dir, articles -> articles.add(article("new", "Fresh news", 1800000000)));
        backend = App.backend(dir);
        backend.start();
        // A pull only refreshes when the list cannot scroll further up, so the list goes back to
        // its top first.
        list.scrollToPosition(0);
        idle();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        pull(swipe);
        // Also waits for the spinner to stop, so the refresh has finished, not just begun.
        waitUntil(() -> "Fresh news".equals(titles(list).get(0)) && !swipe.isRefreshing());
    }

    // A search phrase narrows the list to the articles holding it; a phrase that matches nothing
    // shows the "nothing found" state.
    @Test
    public void searchPhraseNarrowsTheList() throws Exception {
        Activity main = mainScreen(STUBS);
        RecyclerView list = main.findViewById(R.id.rv);
        waitUntil(() -> titles(list).size() == 25);
        main.findViewById(R.id.openSearchButton).performClick();
        EditText input = main.findViewById(R.id.searchInput);
        input.setText("fare");
        waitUntil(() -> titles(list).equals(List.of("New fare families")));
        input.setText("no such phrase");
        waitUntil(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.search_empty_title), ((TextView) main.findViewById(R.id.emptyViewTitleText)).getText().toString());
    }

    // A module chosen on the filter screen narrows the list once the screen closes, and the filter
    // screen opens again with it chosen.
    @Test
    public void filterNarrowsTheListAndIsKept() throws Exception {
        Activity main = mainScreen(STUBS);
        RecyclerView list = main.findViewById(R.id.rv);
        waitUntil(() -> titles(list).size() == 25);
        main.findViewById(R.id.imb_toolbar_filter).performClick();
        Activity filter = over(main);
        moduleBox(filter, "Cargo").performClick();
        filter.findViewById(R.id.b_accept_filters).performClick();
        waitUntil(filter::isFinishing);
        returnTo(main);
        // 8 of the 25 stub articles belong to the Cargo module.
        waitUntil(() -> titles(list).size() == 8);
        assertTrue(((ArticlesAdapter) list.getAdapter()).snapshot().getItems().stream().allMatch(a -> a.getModule().getName().equals("Cargo")));
        // A view takes one click in 500 ms.
        Thread.sleep(500);
        main.findViewById(R.id.imb_toolbar_filter).performClick();
        assertTrue(moduleBox(next(main), "Cargo").isChecked());
    }

    // A tapped row opens the detail with the back end's article and no share button (its flag is
    // off); the attachment downloads once and goes to a viewer as a content URI it may read.
    @Test
    public void detailShowsTheArticleAndOpensItsAttachment() throws Exception {
        Activity main = mainScreen(STUBS);
        RecyclerView list = main.findViewById(R.id.rv);
        waitUntil(() -> titles(list).size() == 25);
        row(list, titles(list).indexOf("New fare families")).performClick();
        Activity detail = over(main);
        assertEquals("Three fare families replace the old ones.", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.imb_toolbar_share).getVisibility());

        // A viewer for content URIs is installed.
        ComponentName viewer = new ComponentName("viewer.app", "viewer.app.ViewerActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        View attachment = ((ViewGroup) detail.findViewById(R.id.ll_attachments)).getChildAt(0);
        attachment.performClick();
        Uri uri = viewed(detail);
        App.leave(detail);
        // Back from the viewer, with the back end stopped, the same file opens again.
        backend.stop();
        // Null so stopBackend does not stop it again.
        backend = null;
        returnTo(detail);
        // Same one-click-per-500-ms rule as in the filter test.
        Thread.sleep(500);
        attachment.performClick();
        // The same URI with the back end down shows the file comes from the first download.
        assertEquals(uri, viewed(detail));
    }

    // A row bookmarked in the list shows as saved, its article flagged so, and in the Bookmarks tab,
    // which lists and searches saved articles with the back end stopped; unbookmarking in the detail
    // removes the article.
    @Test
    public void bookmarksListSearchAndUnbookmark() throws Exception {
        Activity main = mainScreen(STUBS);
        RecyclerView list = main.findViewById(R.id.rv);
        waitUntil(() -> titles(list).size() == 25);
        row(list, 0).findViewById(R.id.imb_bookmark).performClick();
        row(list, 1).findViewById(R.id.imb_bookmark).performClick();
        // Bookmarking completes asynchronously, so the test waits for both rows' icons.
        waitUntil(() -> bookmarked(row(list, 0)) && bookmarked(row(list, 1)));
        // The first two rows' articles must now be flagged as stored in the database.
        assertTrue(((ArticlesAdapter) list.getAdapter()).snapshot().getItems().subList(0, 2).stream().allMatch(Article::isInDatabase));
        backend.stop();
        backend = null;

        main.findViewById(R.id.ll_bottom_navigation_bookmarks).performClick();
        idle();
        RecyclerView saved = main.findViewById(R.id.rv);
        waitUntil(() -> texts(saved, R.id.tv_rating).equals(List.of("Refund rules updated", "New fare families")));
        main.findViewById(R.id.openSearchButton).performClick();
        ((EditText) main.findViewById(R.id.searchInput)).setText("fare");
        waitUntil(() -> texts(saved, R.id.tv_rating).equals(List.of("New fare families")));
        row(saved, 0).performClick();
        Activity detail = over(main);
        // The article is saved, so this button removes it.
        detail.findViewById(R.id.imb_toolbar_bookmark).performClick();
        idle();
        detail.findViewById(R.id.imb_toolbar_back).performClick();
        waitUntil(detail::isFinishing);
        returnTo(main);
        // Clearing the search lists all saved articles again, now only one.
        main.findViewById(R.id.clearButton).performClick();
        waitUntil(() -> texts(saved, R.id.tv_rating).equals(List.of("Refund rules updated")));
    }

    // The list reloads on a reconnect; Wi-Fi lost while cellular stays up is no loss of connection,
    // the last network lost is.
    @Test
    public void connectionIsLostOnlyWithTheLastNetwork() {
        ShadowConnectivityManager connectivity = shadowOf(App.app().getSystemService(ConnectivityManager.class));
        // Callbacks registered before subscribing are noted, so the one the provider adds can be
        // picked out.
        Set<ConnectivityManager.NetworkCallback> before = new HashSet<>(connectivity.getNetworkCallbacks());
        TestObserver<Boolean> states = App.resolve(ConnectivityProvider.class).observeConnectivity().test();
        // Expects subscribing to register exactly one new callback; with none, orElseThrow fails
        // the test.
        ConnectivityManager.NetworkCallback callback = connectivity.getNetworkCallbacks().stream().filter(c -> !before.contains(c)).findFirst().orElseThrow();
        Network wifi = ShadowNetwork.newInstance(1);
        Network cellular = ShadowNetwork.newInstance(2);
        callback.onAvailable(wifi);
        callback.onAvailable(cellular);
        callback.onLost(wifi);
        // One true for each network that came up, and nothing for Wi-Fi lost while cellular stays
        // up.
        states.assertValues(true, true);
        callback.onLost(cellular);
        states.assertValues(true, true, false);
    }

    // The main screen on the Articles tab, from the first start with the stand-in back end over dir.
    private Activity mainScreen(Path dir) throws IOException {
        // Kept in the field so stopBackend stops it after the test.
        backend = App.backend(dir);
        backend.start();
        return App.mainScreen();
    }

    private static void editArticles(Path dir, Consumer<JsonArray> edit) throws IOException {
        // The whole data.json is parsed, its "articles" array edited in place, and the file
        // written back.
        JsonObject data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        edit.accept(data.getAsJsonArray("articles"));
        Files.writeString(dir.resolve("data.json"), data.toString());
    }

    private static JsonObject article(String id, String title, long placementDate) {
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("title", title);
        article.addProperty("description", title);
        article.addProperty("placementDate", placementDate);
        article.addProperty("content", "<p>" + title + "</p>");
        article.addProperty("categoryId", 1);
        article.addProperty("moduleId", 1);
        return article;
    }

    // A finger pulled down the list far enough to refresh. The spinner's animation, which ends in a
    // call of the refresh listener, does not play here, so the listener is called as it would be.
    private static void pull(SwipeRefreshLayout swipe) {
        long time = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Down at y 10, then 20 moves of 50 px each down to y 1000, then up there; each event's
        // time in ms equals its y.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        // The pull itself must have started the refresh; only the listener call below is forced.
        assertTrue(swipe.isRefreshing());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
    }

    private static List<String> titles(RecyclerView list) {
        return ((ArticlesAdapter) list.getAdapter()).snapshot().getItems().stream().map(Article::getTitle).collect(Collectors.toList());
    }

    // The texts of the rows' views with the id, top to bottom (null for a row not laid out yet).
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            // Trimmed so padding around a row's text does not break comparisons.
            texts.add(row == null ? null : ((TextView) row.findViewById(id)).getText().toString().trim());
        }
        return texts;
    }

    // The row at the position, scrolled into view; null while it is not laid out.
    private static View row(RecyclerView list, int position) {
        // A view holder exists only for a row that is laid out, so the row is scrolled into view
        // first.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static boolean bookmarked(View row) {
        // The bookmarked state is read from the drawable resource the button was given.
        return shadowOf(((ImageButton) row.findViewById(R.id.imb_bookmark)).getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_filled;
    }

    private static CheckBox moduleBox(Activity filter, String name) {
        ViewGroup modules = filter.findViewById(R.id.ll_modules);
        for (int i = 0; i < modules.getChildCount(); i++) {
            CheckBox box = modules.getChildAt(i).findViewById(R.id.chb);
            if (box.getText().toString().equals(name)) {
                return box;
            }
        }
        // Fails naming the module rather than returning null.
        throw new AssertionError("no module " + name);
    }

    // The viewer intent the detail sends: a content URI of the app's FileProvider, with a read grant.
    private static Uri viewed(Activity detail) {
        Intent[] sent = new Intent[1];
        // A one-element array, because the lambda cannot assign a local variable.
        waitUntil(() -> (sent[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, sent[0].getAction());
        assertEquals(detail.getString(R.string.file_authority), sent[0].getData().getAuthority());
        assertTrue("no read grant", (sent[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return sent[0].getData();
    }
}
