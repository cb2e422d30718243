package app.di3;

import app.article.model.ArticleDetailScreen;
import app.article.model.ArticlesFilterScreen;
import app.article.ui.ArticlesAdapter;
import app.article.ui.ArticlesListViewModel;
import app.articledetail.ArticleDetailViewModel;
import app.articles.ArticleRepository;
import app.articles.ArticleRepositoryImpl;
import app.articles.filter.ArticlesFilterViewModel;
import app.attachment.AttachmentUriProvider;
import app.bookmarks.ArticleListAdapter;
import app.bookmarks.BookmarksViewModel;
import app.decorator.ArticlesDecorator;
import app.decorator.ArticlesDecoratorImpl;
import app.formatting.TextFormatter;
import app.resources.ResourceProvider;
import app.systemview.UriHandler;
import app.toolbar.ToolbarController;
import app.ui.extensions.RxSchedulers;
import app.views.ContentView;
import app.views.DetailsView;
import app.views.ListView;
import app.views.MainView;
import article.detail.ArticleDetailPresenter;
import article.mapping.ArticleMapper;
import articles.ArticleDataSource;
import articles.ImageLoader;
import articles.LoginStateProvider;
import data.local.LocalDataRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.errors.ErrorHandler;
import ru.s7.btoaintouch.domain.interactors.BookmarksListInteractor;
import ru.s7.btoaintouch.domain.interactors.articles.ArticlesFilterInteractor;
import ru.s7.btoaintouch.domain.interactors.articles.ArticlesListInteractor;
import ru.s7.btoaintouch.presentation.base.ToolbarDecorator;
import kotlin.Unit;

/**
 * Holds the screen-level bindings; the configuration is built once in the static initialiser and
 * handed out as the same instance on every call to getModule.
 */
public final class ScreenModule {
    // The mask 7 leaves the first three arguments at their defaults.
    private static final Function1<wa.b_2, gb.a_2> module = ib.a_2.b(null, false, false, ModuleConfig.instance, 7, null);

    public static final Function1<wa.b_2, gb.a_2> getModule() {
        return module;
    }

    /**
     * Registers every screen binding in one pass. Each lookup in the factories below names a type,
     * a qualifier string and sometimes a scope string, and these must match a registration here
     * character for character.
     */
    static final class ModuleConfig extends Lambda implements Function1 {
        public static final ModuleConfig instance = new ModuleConfig();

        ModuleConfig() {
            super(1);
        }

        /**
         * Order follows screen groups (repository, article list, bookmarks, article detail,
         * filter). Factories run later, when a lookup happens, so a binding may depend on one
         * registered after it.
         */
        public final void defineModule(gb.a_2 module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // The mask 140 leaves the third, fourth and eighth constructor arguments at their defaults.
            hb.a_2 repositoryDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, null, hb.b_2.Single, false, false, null, new ArticlesRepositoryFactory(module), 140, null);
            module.b().add(repositoryDefinition);

            // Article-list and bookmarks toolbars share the ToolbarController type and differ only
            // by qualifier. Giving both the same qualifier would make the two registrations
            // indistinguishable to a lookup keyed by type and qualifier.
            hb.a_2 articlesToolbarDefinition = new hb.a_2<>("ARTICLES_LIST_NAME", Reflection.getOrCreateKotlinClass(ToolbarController.class), null, null, hb.b_2.Scope, false, false, null, ArticlesToolbarDecoratorFactory.instance, 140, null);
            module.b().add(articlesToolbarDefinition);
            // The scope string here must equal the one used where the article-list scope is
            // opened. A typo would leave this binding unreachable from that scope.
            db.a_2.d(articlesToolbarDefinition, "ARTICLES_LIST_SCOPE");

            // Built from the decorator qualified "ARTICLES_LIST_NAME", so it depends on the
            // registration below at line 73 keeping that exact qualifier.
            hb.a_2 articlesAdapterDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticlesAdapter.class), null, null, hb.b_2.Scope, false, false, null, new ArticlesListPairFactory(module), 140, null);
            module.b().add(articlesAdapterDefinition);
            db.a_2.d(articlesAdapterDefinition, "ARTICLES_LIST_SCOPE");

            // Same ArticlesDecorator type as the bookmarks decorator at line 92; only the
            // qualifier keeps the two apart.
            hb.a_2 articlesDecoratorDefinition = new hb.a_2<>("ARTICLES_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticlesDecorator.class), null, null, hb.b_2.Scope, false, false, null, new ArticlesListNameFactory(module), 140, null);
            module.b().add(articlesDecoratorDefinition);
            db.a_2.d(articlesDecoratorDefinition, "ARTICLES_LIST_SCOPE");

            // Factory kind, not scoped. Its factory reads the first call argument as a String, so
            // callers must pass one; any other type fails the cast when the view model is built.
            hb.a_2 articlesViewModelDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticlesListViewModel.class), null, null, hb.b_2.Factory, false, false, null, new ArticlesListStateFactory(module), 140, null);
            module.b().add(articlesViewModelDefinition);

            // ContentView is resolved inside "ARTICLES_LIST_SCOPE" by the view-model factory, so
            // this registration and that lookup must name the same scope.
            hb.a_2 articlesInteractorDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ContentView.class), null, null, hb.b_2.Scope, false, false, null, new ArticlesListInteractorFactory(module), 140, null);
            module.b().add(articlesInteractorDefinition);
            db.a_2.d(articlesInteractorDefinition, "ARTICLES_LIST_SCOPE");

            hb.a_2 bookmarksToolbarDefinition = new hb.a_2<>("BOOKMARKS_LIST_NAME", Reflection.getOrCreateKotlinClass(ToolbarController.class), null, null, hb.b_2.Scope, false, false, null, BookmarksToolbarDecoratorFactory.instance, 140, null);
            module.b().add(bookmarksToolbarDefinition);
            db.a_2.d(bookmarksToolbarDefinition, "BOOKMARKS_LIST_SCOPE");

            // Takes the decorator qualified "BOOKMARKS_LIST_NAME" (line 92) plus resource and
            // image providers, unlike the article-list adapter, which takes the repository.
            hb.a_2 bookmarksAdapterDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticleListAdapter.class), null, null, hb.b_2.Scope, false, false, null, new BookmarksStateFactory(module), 140, null);
            module.b().add(bookmarksAdapterDefinition);
            db.a_2.d(bookmarksAdapterDefinition, "BOOKMARKS_LIST_SCOPE");

            hb.a_2 bookmarksDecoratorDefinition = new hb.a_2<>("BOOKMARKS_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticlesDecorator.class), null, null, hb.b_2.Scope, false, false, null, new BookmarksNameFactory(module), 140, null);
            module.b().add(bookmarksDecoratorDefinition);
            db.a_2.d(bookmarksDecoratorDefinition, "BOOKMARKS_LIST_SCOPE");

            // Unlike the other view models, this factory reads no call arguments.
            hb.a_2 bookmarksViewModelDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(BookmarksViewModel.class), null, null, hb.b_2.Factory, false, false, null, new BookmarksPairFactory(module), 140, null);
            module.b().add(bookmarksViewModelDefinition);

            // Resolved inside "BOOKMARKS_LIST_SCOPE" by the bookmarks view-model factory; the
            // scope strings must agree.
            hb.a_2 bookmarksInteractorDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ListView.class), null, null, hb.b_2.Scope, false, false, null, new BookmarksListInteractorFactory(module), 140, null);
            module.b().add(bookmarksInteractorDefinition);
            db.a_2.d(bookmarksInteractorDefinition, "BOOKMARKS_LIST_SCOPE");

            // The factory casts the first call argument to ArticleDetailScreen; callers must pass
            // one.
            hb.a_2 articleDetailViewModelDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), null, null, hb.b_2.Factory, false, false, null, new ArticleDetailPairFactory(module), 140, null);
            module.b().add(articleDetailViewModelDefinition);

            // Registered under "ARTICLE_DETAIL_SCOPE", which must match the scope opened in
            // ArticleDetailPairFactory.
            hb.a_2 articleDetailInteractorDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(DetailsView.class), null, null, hb.b_2.Scope, false, false, null, new ArticleDetailInteractorFactory(module), 140, null);
            module.b().add(articleDetailInteractorDefinition);
            db.a_2.d(articleDetailInteractorDefinition, "ARTICLE_DETAIL_SCOPE");

            // The factory casts the first call argument to ArticlesFilterScreen; callers must pass
            // one.
            hb.a_2 articlesFilterViewModelDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticlesFilterViewModel.class), null, null, hb.b_2.Factory, false, false, null, new ArticlesFilterPairFactory(module), 140, null);
            module.b().add(articlesFilterViewModelDefinition);

            // The scope string is "ARTICLE_FILTER_SCOPE", singular ARTICLE. It must match the
            // lookup at line 395 exactly.
            hb.a_2 articlesFilterInteractorDefinition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(MainView.class), null, null, hb.b_2.Scope, false, false, null, new ArticlesFilterInteractorFactory(module), 140, null);
            module.b().add(articlesFilterInteractorDefinition);
            db.a_2.d(articlesFilterInteractorDefinition, "ARTICLE_FILTER_SCOPE");
        }

        @Override
        public Object invoke(Object obj) {
            defineModule((gb.a_2) obj);
            return Unit.INSTANCE;
        }

        /**
         * Builds the shared repository from a data source and local storage, both looked up
         * unqualified and unscoped.
         */
        static final class ArticlesRepositoryFactory extends Lambda<ArticleRepository> implements Function1<ab.a_2, ArticleRepository> {
            final gb.a_2 module;

            ArticlesRepositoryFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleRepository invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A fresh parameter holder is fetched before each lookup, so no lookup shares one
                // with another.
                Function0 parameters = ab.b_2.a();
                ArticleDataSource dataSource = (ArticleDataSource) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleDataSource.class), null, parameters));
                parameters = ab.b_2.a();
                LocalDataRepository localDataRepository = (LocalDataRepository) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, parameters));
                return new ArticleRepositoryImpl(dataSource, localDataRepository);
            }
        }

        /**
         * Carries no state and needs no lookups, so a single static instance serves as the
         * factory.
         */
        static final class ArticlesToolbarDecoratorFactory extends Lambda<ToolbarController> implements Function1<ab.a_2, ToolbarController> {
            public static final ArticlesToolbarDecoratorFactory instance = new ArticlesToolbarDecoratorFactory();

            ArticlesToolbarDecoratorFactory() {
                super(1);
            }

            @Override
            public final ToolbarController invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return new ToolbarDecorator();
            }
        }

        static final class ArticlesListPairFactory extends Lambda<ArticlesAdapter> implements Function1<ab.a_2, ArticlesAdapter> {
            final gb.a_2 module;

            ArticlesListPairFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesAdapter invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                ArticlesDecorator decorator = (ArticlesDecorator) module.c().b().n(new ya.d_2("ARTICLES_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticlesDecorator.class), null, parameters));
                parameters = ab.b_2.a();
                ArticleRepository repository = (ArticleRepository) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                return new ArticlesAdapter(decorator, repository);
            }
        }

        static final class ArticlesListNameFactory extends Lambda<ArticlesDecorator> implements Function1<ab.a_2, ArticlesDecorator> {
            final gb.a_2 module;

            ArticlesListNameFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesDecorator invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                TextFormatter textFormatter = (TextFormatter) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(TextFormatter.class), null, parameters));
                parameters = ab.b_2.a();
                ImageLoader imageLoader = (ImageLoader) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
                return new ArticlesDecoratorImpl(textFormatter, imageLoader);
            }
        }

        static final class ArticlesListStateFactory extends Lambda<ArticlesListViewModel> implements Function1<ab.a_2, ArticlesListViewModel> {
            final gb.a_2 module;

            ArticlesListStateFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesListViewModel invoke(ab.a_2 arguments) {
                // The check message refers to a destructured parameter; the first component is the
                // list name.
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // The cast to String throws if the caller supplied another type as the first
                // argument.
                String name = (String) arguments.a();
                Function0 parameters = ab.b_2.a();
                // The interactor is fetched from the named scope, so that scope must already be
                // registered for the lookup to resolve. Within one scope, repeated view models can
                // share the same interactor.
                db.b_2 scope = module.c().e("ARTICLES_LIST_SCOPE");
                ContentView interactor = (ContentView) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ContentView.class), scope, parameters));
                return new ArticlesListViewModel(name, interactor);
            }
        }

        static final class ArticlesListInteractorFactory extends Lambda<ContentView> implements Function1<ab.a_2, ContentView> {
            final gb.a_2 module;

            ArticlesListInteractorFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            /**
             * Looks up ErrorHandler with an empty qualifier, while the bookmarks, detail and
             * filter interactors ask for "BASE_ERROR_HANDLER". These may resolve to different
             * handlers.
             */
            @Override
            public final ContentView invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                ArticleRepository repository = (ArticleRepository) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ab.b_2.a();
                ErrorHandler errorHandler = (ErrorHandler) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ab.b_2.a();
                RxSchedulers schedulers = (RxSchedulers) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ab.b_2.a();
                w9.f_2 navigator = (w9.f_2) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, parameters));
                parameters = ab.b_2.a();
                LoginStateProvider loginStateProvider = (LoginStateProvider) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(LoginStateProvider.class), null, parameters));
                return new ArticlesListInteractor(repository, errorHandler, schedulers, navigator, loginStateProvider);
            }
        }

        /**
         * Identical in output to the article-list toolbar factory; the two are kept apart only by
         * the qualifier they are registered under.
         */
        static final class BookmarksToolbarDecoratorFactory extends Lambda<ToolbarController> implements Function1<ab.a_2, ToolbarController> {
            public static final BookmarksToolbarDecoratorFactory instance = new BookmarksToolbarDecoratorFactory();

            BookmarksToolbarDecoratorFactory() {
                super(1);
            }

            @Override
            public final ToolbarController invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return new ToolbarDecorator();
            }
        }

        static final class BookmarksStateFactory extends Lambda<ArticleListAdapter> implements Function1<ab.a_2, ArticleListAdapter> {
            final gb.a_2 module;

            BookmarksStateFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleListAdapter invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                // The "BOOKMARKS_LIST_NAME" qualifier selects the decorator at line 92; an empty
                // qualifier would not match either decorator registration.
                ArticlesDecorator decorator = (ArticlesDecorator) module.c().b().n(new ya.d_2("BOOKMARKS_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticlesDecorator.class), null, parameters));
                parameters = ab.b_2.a();
                ResourceProvider resourceProvider = (ResourceProvider) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, parameters));
                parameters = ab.b_2.a();
                ImageLoader imageLoader = (ImageLoader) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
                return new ArticleListAdapter(decorator, resourceProvider, imageLoader);
            }
        }

        static final class BookmarksNameFactory extends Lambda<ArticlesDecorator> implements Function1<ab.a_2, ArticlesDecorator> {
            final gb.a_2 module;

            BookmarksNameFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesDecorator invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                TextFormatter textFormatter = (TextFormatter) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(TextFormatter.class), null, parameters));
                parameters = ab.b_2.a();
                ImageLoader imageLoader = (ImageLoader) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
                return new ArticlesDecoratorImpl(textFormatter, imageLoader);
            }
        }

        static final class BookmarksPairFactory extends Lambda<BookmarksViewModel> implements Function1<ab.a_2, BookmarksViewModel> {
            final gb.a_2 module;

            BookmarksPairFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final BookmarksViewModel invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                // The interactor comes from "BOOKMARKS_LIST_SCOPE", which must match the scope
                // given at line 101.
                db.b_2 scope = module.c().e("BOOKMARKS_LIST_SCOPE");
                ListView interactor = (ListView) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ListView.class), scope, parameters));
                parameters = ab.b_2.a();
                ArticleMapper mapper = (ArticleMapper) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleMapper.class), null, parameters));
                return new BookmarksViewModel(interactor, mapper);
            }
        }

        static final class BookmarksListInteractorFactory extends Lambda<ListView> implements Function1<ab.a_2, ListView> {
            final gb.a_2 module;

            BookmarksListInteractorFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ListView invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                ArticleRepository repository = (ArticleRepository) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ab.b_2.a();
                ErrorHandler errorHandler = (ErrorHandler) module.c().b().n(new ya.d_2("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ab.b_2.a();
                RxSchedulers schedulers = (RxSchedulers) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ab.b_2.a();
                w9.f_2 navigator = (w9.f_2) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, parameters));
                return new BookmarksListInteractor(repository, errorHandler, schedulers, navigator);
            }
        }

        static final class ArticleDetailPairFactory extends Lambda<ArticleDetailViewModel> implements Function1<ab.a_2, ArticleDetailViewModel> {
            final gb.a_2 module;

            ArticleDetailPairFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleDetailViewModel invoke(ab.a_2 arguments) {
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // The cast throws if the first call argument is not an ArticleDetailScreen.
                ArticleDetailScreen screen = (ArticleDetailScreen) arguments.a();
                Function0 parameters = ab.b_2.a();
                db.b_2 scope = module.c().e("ARTICLE_DETAIL_SCOPE");
                DetailsView interactor = (DetailsView) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(DetailsView.class), scope, parameters));
                return new ArticleDetailViewModel(screen, interactor);
            }
        }

        static final class ArticleDetailInteractorFactory extends Lambda<DetailsView> implements Function1<ab.a_2, DetailsView> {
            final gb.a_2 module;

            ArticleDetailInteractorFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            /**
             * Needs six collaborators. The error handler is the "BASE_ERROR_HANDLER" one, and the
             * rest are unqualified.
             */
            @Override
            public final DetailsView invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                ArticleRepository repository = (ArticleRepository) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ab.b_2.a();
                AttachmentUriProvider attachmentUriProvider = (AttachmentUriProvider) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(AttachmentUriProvider.class), null, parameters));
                parameters = ab.b_2.a();
                ErrorHandler errorHandler = (ErrorHandler) module.c().b().n(new ya.d_2("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ab.b_2.a();
                RxSchedulers schedulers = (RxSchedulers) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ab.b_2.a();
                w9.f_2 navigator = (w9.f_2) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, parameters));
                parameters = ab.b_2.a();
                UriHandler uriHandler = (UriHandler) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(UriHandler.class), null, parameters));
                return new ArticleDetailPresenter(repository, attachmentUriProvider, errorHandler, schedulers, navigator, uriHandler);
            }
        }

        static final class ArticlesFilterPairFactory extends Lambda<ArticlesFilterViewModel> implements Function1<ab.a_2, ArticlesFilterViewModel> {
            final gb.a_2 module;

            ArticlesFilterPairFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesFilterViewModel invoke(ab.a_2 arguments) {
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // The cast throws if the first call argument is not an ArticlesFilterScreen.
                ArticlesFilterScreen screen = (ArticlesFilterScreen) arguments.a();
                Function0 parameters = ab.b_2.a();
                // Must stay identical to the scope string at line 115, or the MainView lookup
                // cannot be served from that scope.
                db.b_2 scope = module.c().e("ARTICLE_FILTER_SCOPE");
                MainView interactor = (MainView) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(MainView.class), scope, parameters));
                return new ArticlesFilterViewModel(screen, interactor);
            }
        }

        static final class ArticlesFilterInteractorFactory extends Lambda<MainView> implements Function1<ab.a_2, MainView> {
            final gb.a_2 module;

            ArticlesFilterInteractorFactory(gb.a_2 module) {
                super(1);
                this.module = module;
            }

            @Override
            public final MainView invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ab.b_2.a();
                ArticleRepository repository = (ArticleRepository) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ab.b_2.a();
                ErrorHandler errorHandler = (ErrorHandler) module.c().b().n(new ya.d_2("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ab.b_2.a();
                RxSchedulers schedulers = (RxSchedulers) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ab.b_2.a();
                w9.f_2 navigator = (w9.f_2) module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, parameters));
                return new ArticlesFilterInteractor(repository, errorHandler, schedulers, navigator);
            }
        }
    }
}
