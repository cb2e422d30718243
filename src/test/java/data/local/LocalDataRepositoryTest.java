/*
 * Checks the local repository against the app's database under Robolectric: rows are kept per
 * user, and an old notifications table survives migration. resolve looks objects up in the
 * application's container, and get subscribes to a Single and pumps the main looper until it
 * emits. The first test writes as one user, switches to the anonymous user and back, and checks
 * what each user sees. The second rebuilds the version-1 notifications table, restarts the
 * database module and reads the rows through the repository.
 */
package data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidext.ComponentCallbacksKt;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.arguments.ArgumentsKt;
import app.article.Article;
import app.article.ArticleAttachment;
import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.article.ArticlesFiltersData;
import app.di2.KoinHolder;
import app.di3.DatabaseModuleKt;
import appsettings.UserSession;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import notifications.Notification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import ru.s7.btoaintouch.data.database.S7VirtualManagerDatabase;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class LocalDataRepositoryTest {
    /**
     * Looks up by type alone, with an empty name and no scope.
     */
    private static <T> T resolve(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        return ComponentCallbacksKt.getKoin(app).resolveInstance("", Reflection.getOrCreateKotlinClass(type), null, ArgumentsKt.factory());
    }

    // The repository delivers on the main thread, which is this test's thread: run its looper until the value arrives.
    private static <T> T get(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        // Polls up to 1000 times with a 10 ms sleep each time, about ten seconds in all, and stops
        // at the first value or error. Idling the looper runs any delivery posted to the main
        // thread.
        for (int i = 0; i < 1000 && observer.valueCount() + observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails on an error, on no value after the timeout, or on more than one value.
        return observer.assertNoErrors().assertValueCount(1).values().get(0);
    }

    private static Article article(String id, boolean inDatabase) {
        // Apart from the inDatabase flag, every field follows from the ID, so a freshly built
        // article can be compared with one read back.
        return new Article(id, "Title " + id, "About " + id, 100, "/h.png", "<p/>", true, inDatabase, new ArticleModule(1, "Module"),
                new ArticleCategory(2, "Category", 0xff0000), Collections.singletonList(new ArticleAttachment("f" + id, "file", 10, "pdf", "/f.pdf")));
    }

    @Test
    public void rowsSavedForOneUserAreReadBackForThatUserOnly() throws InterruptedException {
        LocalDataRepository repository = resolve(LocalDataRepository.class);
        UserSession session = resolve(UserSession.class);
        ArticlesFiltersData filters = new ArticlesFiltersData(Collections.singleton(2), Collections.singleton(1));

        // checkUserExists runs after each user switch, before that user's reads or writes.
        session.saveUser("alice", "Alice");
        get(repository.checkUserExists());
        get(repository.insertArticle(article("a1", false)));
        get(repository.insertArticlesFilters(filters));
        get(repository.saveNotification(new Notification("n1", 5, "Hello", "Text", 7L, "link")));

        session.clearUser();
        // clearUser falls back to the anonymous user name, so the reads that follow see that
        // user's empty rows.
        assertEquals("__anonymous__", session.getUsername());
        get(repository.checkUserExists());
        assertEquals(Collections.emptyList(), get(repository.getArticles()));
        assertEquals(new ArticlesFiltersData(), get(repository.getArticlesFilters()));
        assertEquals(Collections.emptyList(), get(repository.getNotifications()));
        // The same article bookmarked and unbookmarked by another user stays with the first.
        get(repository.insertArticle(article("a1", false)));
        // The anonymous user inserts the same article ID, and it shows in that user's ID list.
        // Deleting it empties the list without touching the first user's copy.
        assertEquals(Collections.singletonList("a1"), get(repository.loadAllArticleIds()));
        get(repository.deleteArticle(article("a1", true)));
        assertEquals(Collections.emptyList(), get(repository.loadAllArticleIds()));

        session.saveUser("alice", "Alice");
        // Back as the first user, the article returns with inDatabase set. The search text ABOUT
        // finds the description "About a1", so the search ignores case.
        assertEquals(Collections.singletonList(article("a1", true)), get(repository.getArticlesBySearch("ABOUT")));
        assertEquals(filters, get(repository.getArticlesFilters()));
        List<Notification> notifications = get(repository.getNotifications());
        assertEquals(1, notifications.size());
        assertEquals("Hello", notifications.get(0).getTitle());
        // The 7L expiration and the action URL given to the Notification come back unchanged from
        // the getters.
        assertEquals(Long.valueOf(7), notifications.get(0).getExpiration());
        assertEquals("link", notifications.get(0).getActionUrl());
    }

    @Test
    public void migrationFromVersionOneKeepsNotifications() throws InterruptedException {
        S7VirtualManagerDatabase database = resolve(S7VirtualManagerDatabase.class);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The app's start saves the current user's row on an io thread (AppServiceImpl.initialize): let it finish.
        for (int i = 0; i < 1000 && db.compileStatement("SELECT COUNT(*) FROM UserDb").simpleQueryForLong() == 0; i++) {
            Thread.sleep(10);
        }
        // Back to version 1: NotificationDataDb without the column the migration adds.
        db.execSQL("DROP TABLE NotificationDataDb");
        // The schema matches the version-1 shape, with the userId index and the cascade on user
        // deletion, so the migration starts from the old table.
        db.execSQL("CREATE TABLE `NotificationDataDb` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `correlationId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX `index_NotificationDataDb_userId` ON `NotificationDataDb` (`userId`)");
        db.execSQL("INSERT INTO NotificationDataDb VALUES (?, ?, ?, ?, ?, ?)", new Object[] {"n1", "__anonymous__", 5, "Old", "Kept", "c1"});
        // Setting the version to 1 makes the next open of the file run the migration from version
        // one.
        db.setVersion(1);

        // Declared again as the app's start declares it, the database module builds a new database on the file.
        KoinHolder.INSTANCE.startKoinWithModules(DatabaseModuleKt.getModule());
        // Reading as the anonymous user, the row keeps its title, its correlationId surfaces as
        // the action URL, and it has no expiration because the column the migration added is
        // empty.
        List<Notification> notifications = get(resolve(LocalDataRepository.class).getNotifications());
        assertEquals(1, notifications.size());
        assertEquals("Old", notifications.get(0).getTitle());
        assertEquals("c1", notifications.get(0).getActionUrl());
        assertNull(notifications.get(0).getExpiration());
    }
}
