/*
 * Stores articles, filters, notifications and the user record through the DAOs of
 * S7VirtualManagerDatabase, keying rows by the username that UserSession reports. Reads take the
 * DAO's Single, convert each row with Mapper into an app model, then sort or search. Writes wrap
 * the DAO call in Single.fromCallable, so it runs only on subscription and emits TRUE when it
 * returns. Articles are shared rows joined to users through UserArticlePair, so insertArticle and
 * deleteArticle keep the article table and the link table in step. Every returned Single passes
 * through Dispatcher.applySchedulers with the injected RxSchedulers.
 */
package data.local;

import app.article.Article;
import app.article.ArticlesFiltersData;

import appsettings.UserSession;

import app.database.ArticleDb;


import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;

import app.mapper.Mapper;

import notifications.Notification;

import ru.s7.btoaintouch.data.database.S7VirtualManagerDatabase;

import app.user.User;

import app.article2.UserArticlePair;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class LocalDataRepositoryImpl implements LocalDataRepository {
    /**
     * Source of every DAO. The repository keeps no copy of any rows, so each call goes to the
     * database afresh.
     */
    private final S7VirtualManagerDatabase database;
    /**
     * Read through currentUsername on each call and never stored, so a change of signed-in user
     * affects the next call.
     */
    private final UserSession userStorage;
    /**
     * Converts between database rows and app models in both directions. For writes it also takes
     * the username to stamp on notification and filter rows.
     */
    private final Mapper databaseMapper;
    /**
     * Handed to Dispatcher.applySchedulers for every Single this class returns.
     */
    private final RxSchedulers rxSchedulers;


    public LocalDataRepositoryImpl(S7VirtualManagerDatabase s7VirtualManagerDatabase, UserSession userStorage, Mapper databaseMapper, RxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(s7VirtualManagerDatabase, "s7VirtualManagerDatabase");
        Intrinsics.checkNotNullParameter(userStorage, "userStorage");
        Intrinsics.checkNotNullParameter(databaseMapper, "databaseMapper");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        this.database = s7VirtualManagerDatabase;
        this.userStorage = userStorage;
        this.databaseMapper = databaseMapper;
        this.rxSchedulers = rxSchedulers;
    }

    @Override
    public Single<List<Article>> getArticles() {

        // The username is read now, when the method is called, not on subscription. Rows are
        // mapped, then sorted newest placement date first because the comparator passes second
        // before first. Dates 1, 3, 2 come out as 3, 2, 1, and compareValues puts a null date, if
        // any, last.
        Single single = this.database.userArticleDao().getArticles(this.currentUsername()).map(articleDbs -> {
            Intrinsics.checkNotNullParameter(articleDbs, "articleDbs");
            return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.map(CollectionsKt.asSequence(articleDbs), (new Function1<ArticleDb, Article>() {
                @Override
                public final Article invoke(ArticleDb it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return databaseMapper.toArticle(it);
                }
            })), (new Comparator<Article>() {
                @Override
                public int compare(Article first, Article second) {
                    return ComparisonsKt.compareValues(second.getPlacementDate(), first.getPlacementDate());
                }
            })));
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026  .toList()\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<Boolean> deleteNotifications(final List<? extends Notification> notifications) {
        Intrinsics.checkNotNullParameter(notifications, "notificationData");

        // currentUsername is read inside the callable, so the rows deleted belong to whoever is
        // signed in at subscription time. Each notification is rebuilt as a row stamped with that
        // username for deleteAll to match. The Single emits TRUE once deleteAll returns, and
        // errors if it throws.
        Single single = Single.fromCallable(() -> {
            // The 10 is only a capacity hint used when the size of the input is unknown; an empty
            // list still reaches deleteAll.
            ArrayList<app.notification.Notification> notificationDbs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
            for (Notification notification : notifications) {
                notificationDbs.add(databaseMapper.toNotificationDb(currentUsername(), notification));
            }
            database.notificationDao().deleteAll(notificationDbs);
            return Boolean.TRUE;
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable {\n         \u2026           true\n        }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<ArticlesFiltersData> getArticlesFilters() {
        Single single = this.database.articlesFiltersDao().getFilters(this.currentUsername()).map(filtersDb -> {
            Intrinsics.checkNotNullParameter(filtersDb, "it");
            return databaseMapper.toArticlesFiltersData(filtersDb);
        }).onErrorReturn(error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            return new ArticlesFiltersData(null, null, 3, null);
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026{ ArticlesFiltersData() }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    /**
     * The read methods call this while building their Single. The writes call it inside their
     * callbacks, so they see the user who is current at subscription time.
     */
    private final String currentUsername() {
        return this.userStorage.getUsername();
    }

    @Override
    public Single<List<Notification>> getNotificationsBySearch(final String searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Rows keep the DAO's order and are not sorted by timestamp, unlike getNotifications.
        // filterNotifications alone sets the final order.
        Single single = this.database.notificationDao().getNotifications(this.currentUsername()).map(notificationDbs -> {
            Intrinsics.checkNotNullParameter(notificationDbs, "notificationDbs");
            ArrayList<Notification> notifications = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notificationDbs, 10));
            for (app.notification.Notification notificationDb : notificationDbs) {
                notifications.add(databaseMapper.toNotification(notificationDb));
            }
            return LocalDataRepositoryImpl.this.filterNotifications(notifications, searchText);
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026          )\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<List<Article>> getArticlesBySearch(final String searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Follows the same shape as getNotificationsBySearch: all of the user's articles are
        // loaded and mapped, then filterArticles decides both membership and order. There is no
        // date sort as in getArticles.
        Single single = this.database.userArticleDao().getArticles(this.currentUsername()).map(articleDbs -> {
            Intrinsics.checkNotNullParameter(articleDbs, "articleDbs");
            ArrayList<Article> articles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articleDbs, 10));
            for (ArticleDb articleDb : articleDbs) {
                articles.add(databaseMapper.toArticle(articleDb));
            }
            return LocalDataRepositoryImpl.this.filterArticles(articles, searchText);
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026searchText)\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<Boolean> deleteArticle(final Article article) {
        Intrinsics.checkNotNullParameter(article, "article");

        // Steps run in order: first the user-to-article link is deleted, then the remaining links
        // for that article id are looked up, and only when none are left is the article row itself
        // deleted.
        Single single = Single.fromCallable(() -> {
            database.userArticleDao().delete(new UserArticlePair(currentUsername(), article.getId()));
            return Unit.INSTANCE;
        }).flatMap(unit -> {
            Intrinsics.checkNotNullParameter(unit, "it");
            return database.userArticleDao().getUsers(article.getId());
        }).map(existing -> {
            Intrinsics.checkNotNullParameter(existing, "it");
            // Another user still holding the article keeps its row.
            if (existing.isEmpty()) {
                database.articleDao().delete(databaseMapper.toArticleDb(article));
            }

            // TRUE is emitted whether or not the article row was removed. A DAO exception fails
            // the Single instead.
            return Boolean.TRUE;
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable {\n         \u2026       true\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<Boolean> insertArticlesFilters(final ArticlesFiltersData articlesFiltersData) {
        Intrinsics.checkNotNullParameter(articlesFiltersData, "articlesFiltersData");

        Single single = Single.fromCallable(() -> {
            // The filter row is stamped with the current username, the same key getArticlesFilters
            // reads by.
            database.articlesFiltersDao().insert(databaseMapper.toArticlesFiltersDb(currentUsername(), articlesFiltersData));
            return Boolean.TRUE;
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable {\n         \u2026           true\n        }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<List<String>> loadAllArticleIds() {
        // The saved article ids are those linked to the current user.
        return Dispatcher.applySchedulers(this.database.userArticleDao().getArticleIds(this.currentUsername()), this.rxSchedulers);
    }

    @Override
    public Single<Boolean> saveNotification(final Notification notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");

        Single single = Single.fromCallable(() -> {
            // The row is stamped with the current username, the key that getNotifications and
            // deleteNotifications later use.
            database.notificationDao().insert(databaseMapper.toNotificationDb(currentUsername(), notificationData));
            return Boolean.TRUE;
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable {\n         \u2026           true\n        }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<Boolean> checkUserExists() {
        // Any error from getUser, not only a missing row, leads to saveUser with a new User for
        // the current name. That insert's TRUE or failure becomes this result, so the Single emits
        // TRUE whether the user was found or created.
        Single single = this.database.userDao().getUser(this.currentUsername()).map(userDb -> {
            Intrinsics.checkNotNullParameter(userDb, "it");
            return Boolean.TRUE;
        }).onErrorResumeNext(error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            return saveUser(new User(currentUsername()));
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026(username))\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<Boolean> insertArticle(final Article article) {
        Intrinsics.checkNotNullParameter(article, "article");

        // Looks the article up by id first, and any error is treated as absence: the mapped row is
        // inserted and passed on. The map step then links the current user to that row's id, so an
        // article already stored for another user gains only a new link. An exception from either
        // insert fails the Single.
        Single single = this.database.articleDao().getArticle(article.getId()).onErrorReturn(error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            ArticleDb articleDb = databaseMapper.toArticleDb(article);
            database.articleDao().insert(articleDb);
            return articleDb;
        }).map(articleDb -> {
            Intrinsics.checkNotNullParameter(articleDb, "it");
            database.userArticleDao().insert(new UserArticlePair(currentUsername(), articleDb.getId()));
            return Boolean.TRUE;
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026       true\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    @Override
    public Single<List<Notification>> getNotifications() {
        // Newest timestamp first, because the comparator compares second to first. Timestamps 5,
        // 9, 7 come out as 9, 7, 5, with a null timestamp, if any, last.
        Single single = this.database.notificationDao().getNotifications(this.currentUsername()).map(notificationDbs -> {
            Intrinsics.checkNotNullParameter(notificationDbs, "notificationDbs");
            return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.map(CollectionsKt.asSequence(notificationDbs), (new Function1<app.notification.Notification, Notification>() {
                @Override
                public final Notification invoke(app.notification.Notification it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return databaseMapper.toNotification(it);
                }
            })), (new Comparator<Notification>() {
                @Override
                public int compare(Notification first, Notification second) {
                    return ComparisonsKt.compareValues(second.getTimestamp(), first.getTimestamp());
                }
            })));
        });
        Intrinsics.checkNotNullExpressionValue(single, "s7VirtualManagerDatabase\u2026  .toList()\n            }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    /**
     * Public but outside the interface. checkUserExists uses it as its fallback, so that result
     * gets schedulers applied here and again in checkUserExists.
     */
    public Single<Boolean> saveUser(final User user) {
        Intrinsics.checkNotNullParameter(user, "user");

        Single single = Single.fromCallable(() -> {
            database.userDao().insert(databaseMapper.toUserDb(user));
            return Boolean.TRUE;
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable {\n         \u2026           true\n        }");
        return Dispatcher.applySchedulers(single, this.rxSchedulers);
    }

    // Articles matched by the first check come first, then those matched only by the second.
    private final List<Article> filterArticles(List<Article> articles, String query) {
        List<Article> filteredList = new ArrayList<>();
        // Lowercasing the query and the fields with the default locale makes both passes
        // case-insensitive. For example, take query "Ne" and articles News today, Big news, and
        // Other with description "none". The first pass keeps News today by title and Other by
        // description, and the second adds Big news, giving News today, Other, Big news. An empty
        // query makes every article a first-pass match, in input order.
        String lowercaseQuery = query.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowercaseQuery, "this as java.lang.String).toLowerCase()");
        // The first pass keeps articles whose title or description matches the query with
        // StringsKt.startsWith. The second pass, run only over articles not already kept, uses StringsKt.contains.
        // Each article appears at most once, and the original order is kept within each group.
        Collection<Article> firstMatches = new ArrayList<>();

        for (Article it : articles) {
            String title = it.getTitle().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase()");
            boolean matches = true;
            // The description is lowercased and checked only when the title does not start with
            // the query.
            if (!StringsKt.startsWith(title, lowercaseQuery, false)) {
                String description = it.getDescription().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(description, "this as java.lang.String).toLowerCase()");
                if (!StringsKt.startsWith(description, lowercaseQuery, false)) {
                    matches = false;
                }
            }
            if (matches) {
                firstMatches.add(it);
            }
        }

        filteredList.addAll(firstMatches);
        Collection<Article> otherMatches = new ArrayList<>();

        for (Article it : articles) {
            boolean matches;
            // contains uses equals on Article and scans the kept list, so this pass costs the
            // number of articles times the number already kept.
            if (!filteredList.contains(it)) {
                String title = it.getTitle().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase()");
                if (!StringsKt.contains(title, lowercaseQuery, false)) {
                    String description = it.getDescription().toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(description, "this as java.lang.String).toLowerCase()");
                    matches = StringsKt.contains(description, lowercaseQuery, false);
                } else {
                    matches = true;
                }
            } else {
                matches = false;
            }
            if (matches) {
                otherMatches.add(it);
            }
        }

        filteredList.addAll(otherMatches);
        return filteredList;
    }

    // Notifications matched by the first check come first, then those matched only by the second.
    private final List<Notification> filterNotifications(List<? extends Notification> notifications, String query) {
        List<Notification> filteredList = new ArrayList<>();
        // Mirrors filterArticles, with the message in place of the description. A title or message
        // starting with the query comes first, then one that contains it, each group in input
        // order.
        String lowercaseQuery = query.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowercaseQuery, "this as java.lang.String).toLowerCase()");
        Collection<Notification> firstMatches = new ArrayList<>();

        for (Notification it : notifications) {
            String title = it.getTitle().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase()");
            boolean matches = true;
            if (!StringsKt.startsWith(title, lowercaseQuery, false)) {
                String message = it.getMessage().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).toLowerCase()");
                if (!StringsKt.startsWith(message, lowercaseQuery, false)) {
                    matches = false;
                }
            }
            if (matches) {
                firstMatches.add(it);
            }
        }

        filteredList.addAll(firstMatches);
        Collection<Notification> otherMatches = new ArrayList<>();

        for (Notification it : notifications) {
            boolean matches;
            // Notification equality decides what the first pass already took, so an entry kept
            // there is not added again by this pass.
            if (!filteredList.contains(it)) {
                String title = it.getTitle().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase()");
                if (!StringsKt.contains(title, lowercaseQuery, false)) {
                    String message = it.getMessage().toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).toLowerCase()");
                    matches = StringsKt.contains(message, lowercaseQuery, false);
                } else {
                    matches = true;
                }
            } else {
                matches = false;
            }
            if (matches) {
                otherMatches.add(it);
            }
        }

        filteredList.addAll(otherMatches);
        return filteredList;
    }

}
