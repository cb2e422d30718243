/*
 * Registers the article screens' object graph with a dependency container: a repository, list
 * adapters, item binders, toolbar controllers, view models and the interactors or presenter behind
 * them. ModuleConfig receives a ModuleDefinition, builds one BeanDefinition per bound type,
 * appends each to the module's definition list and, for screen-bound pieces, attaches a scope
 * name. Each definition carries a nested factory that keeps the same ModuleDefinition and, when
 * invoked, resolves its dependencies through that module's getKoinContext() before constructing
 * its object. View-model factories first read a screen argument where they need one, then fetch
 * their interactor from a named scope, so those scope strings must match the ones set at
 * registration.
 */
package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.container.AppScope;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.instance.InstanceRequest;
import app.scope.ModuleKt;
import app.scope2.Scope;
import app.scope2.ScopeKt;
import module.ModuleDefinition;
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
import app.feed.ArticleBinder;
import app.feed.ArticleViewBinder;
import app.datetime.DateFormatter;
import android.content.Context;
import app.resources.ResourceProvider;
import app.systemview.UriHandler;
import app.toolbar.ToolbarController;
import app.ui.extensions.RxSchedulers;
import app.views.ArticlesListView;
import app.views.DetailsView;
import app.views.BookmarksView;
import app.views.ArticlesFilterView;
import article.detail.ArticleDetailPresenter;
import article.mapping.ArticleMapper;
import articles.ImageLoader;
import articles.ConnectivityProvider;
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
 * Exposes one module value, created when the class is initialized and handed out unchanged by
 * getModule; the nested types below supply its registrations.
 */
public final class ScreenModule {
    // The mask 7 leaves the first three arguments at their defaults.
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, ModuleConfig.instance, 7, null);

    /**
     * Returns the same Function1 instance on every call; by its declared type it maps an AppScope
     * to a ModuleDefinition.
     */
    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }

    /**
     * Definition body passed to ModuleKt.module$default; it has no fields, so its one shared
     * instance adds the same set of definitions to whichever ModuleDefinition it is given.
     */
    static final class ModuleConfig extends Lambda implements Function1 {
        public static final ModuleConfig instance = new ModuleConfig();

        ModuleConfig() {
            // Arity 1 matches invoke, which takes the single ModuleDefinition argument.
            super(1);
        }

        /**
         * Adds fifteen definitions to module.getDefinitions(): one Single (the repository), four
         * Factory view models and ten Scope entries. Every Scope entry is followed by a setScope
         * call naming one of four scopes, while the Single and Factory entries get no scope.
         * Nothing here checks what the list already holds, so running this twice on the same
         * ModuleDefinition appends a second copy of every definition.
         */
        public final void defineModule(ModuleDefinition module) {
            // A null module fails here with an exception, before any definition is added to a
            // list.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // The mask 140 leaves the third, fourth and eighth constructor arguments at their defaults.
            BeanDefinition repositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, null, DefinitionKind.Single, false, false, null, new ArticlesRepositoryFactory(module), 140, null);
            // Binds app.articles.ArticleRepository, the type all four interactor factories and the
            // article-list adapter ask for, to ArticlesRepositoryFactory; it is the only Single
            // entry and is given no scope.
            module.getDefinitions().add(repositoryDefinition);

            // Binds ToolbarController under the qualifier "ARTICLES_LIST_NAME"; the bookmarks list
            // registers the same type under "BOOKMARKS_LIST_NAME", so the qualifier and scope are
            // what separate the two.
            BeanDefinition articlesToolbarDefinition = new BeanDefinition<>("ARTICLES_LIST_NAME", Reflection.getOrCreateKotlinClass(ToolbarController.class), null, null, DefinitionKind.Scope, false, false, null, ArticlesToolbarDecoratorFactory.instance, 140, null);
            module.getDefinitions().add(articlesToolbarDefinition);
            // setScope is applied to the definition object just added, tying it to
            // "ARTICLES_LIST_SCOPE", the scope shared by all four article-list registrations.
            ScopeKt.setScope(articlesToolbarDefinition, "ARTICLES_LIST_SCOPE");

            // Built from the decorator qualified "ARTICLES_LIST_NAME", so it depends on the
            // registration below (articlesDecoratorDefinition) keeping that exact qualifier.
            BeanDefinition articlesAdapterDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticlesAdapter.class), null, null, DefinitionKind.Scope, false, false, null, new ArticlesAdapterFactory(module), 140, null);
            // ArticlesAdapterFactory, the factory for this entry, pulls the article-list binder
            // and the repository; the adapter is kept per article-list scope.
            module.getDefinitions().add(articlesAdapterDefinition);
            ScopeKt.setScope(articlesAdapterDefinition, "ARTICLES_LIST_SCOPE");

            // Same ArticleBinder type as the bookmarks decorator below; only the
            // qualifier keeps the two apart.
            BeanDefinition articlesDecoratorDefinition = new BeanDefinition<>("ARTICLES_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticleBinder.class), null, null, DefinitionKind.Scope, false, false, null, new ArticlesBinderFactory(module), 140, null);
            // Its factory returns an ArticleViewBinder built from a DateFormatter and an
            // ImageLoader, exposed under the ArticleBinder type.
            module.getDefinitions().add(articlesDecoratorDefinition);
            ScopeKt.setScope(articlesDecoratorDefinition, "ARTICLES_LIST_SCOPE");

            // Factory kind whose factory casts the first argument to String, so a request for this
            // view model must pass the list name as that first argument.
            BeanDefinition articlesViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticlesListViewModel.class), null, null, DefinitionKind.Factory, false, false, null, new ArticlesListViewModelFactory(module), 140, null);
            module.getDefinitions().add(articlesViewModelDefinition);

            // ArticlesListView is resolved inside "ARTICLES_LIST_SCOPE" by the view-model factory, so
            // this registration and that lookup must name the same scope.
            BeanDefinition articlesInteractorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticlesListView.class), null, null, DefinitionKind.Scope, false, false, null, new ArticlesListInteractorFactory(module), 140, null);
            // The bound type is ArticlesListView, while the object produced is an
            // ArticlesListInteractor; a lookup has to ask for ArticlesListView, not the interactor
            // class, to match this entry.
            module.getDefinitions().add(articlesInteractorDefinition);
            ScopeKt.setScope(articlesInteractorDefinition, "ARTICLES_LIST_SCOPE");

            // Same construction as the article-list toolbar, a new ToolbarDecorator each time the
            // factory runs; only the qualifier and scope differ.
            BeanDefinition bookmarksToolbarDefinition = new BeanDefinition<>("BOOKMARKS_LIST_NAME", Reflection.getOrCreateKotlinClass(ToolbarController.class), null, null, DefinitionKind.Scope, false, false, null, BookmarksToolbarDecoratorFactory.instance, 140, null);
            module.getDefinitions().add(bookmarksToolbarDefinition);
            ScopeKt.setScope(bookmarksToolbarDefinition, "BOOKMARKS_LIST_SCOPE");

            // Takes the decorator qualified "BOOKMARKS_LIST_NAME" (below) plus resource and
            // image providers, unlike the article-list adapter, which takes the repository.
            BeanDefinition bookmarksAdapterDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleListAdapter.class), null, null, DefinitionKind.Scope, false, false, null, new BookmarksListAdapterFactory(module), 140, null);
            // Its factory returns an ArticleListAdapter, a different class from the
            // ArticlesAdapter registered for the article list.
            module.getDefinitions().add(bookmarksAdapterDefinition);
            ScopeKt.setScope(bookmarksAdapterDefinition, "BOOKMARKS_LIST_SCOPE");

            // Builds the same ArticleViewBinder from the same DateFormatter and ImageLoader types
            // as the article-list binder, yet each list gets its own registration and scope.
            BeanDefinition bookmarksDecoratorDefinition = new BeanDefinition<>("BOOKMARKS_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticleBinder.class), null, null, DefinitionKind.Scope, false, false, null, new BookmarksBinderFactory(module), 140, null);
            module.getDefinitions().add(bookmarksDecoratorDefinition);
            ScopeKt.setScope(bookmarksDecoratorDefinition, "BOOKMARKS_LIST_SCOPE");

            // Unlike the other three view-model factories, BookmarksViewModelFactory reads nothing
            // from its arguments, so no screen value has to be supplied when requesting it.
            BeanDefinition bookmarksViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BookmarksViewModel.class), null, null, DefinitionKind.Factory, false, false, null, new BookmarksViewModelFactory(module), 140, null);
            module.getDefinitions().add(bookmarksViewModelDefinition);

            // Binds BookmarksView to a BookmarksListInteractor, which takes the same dependencies
            // as the article-list interactor except the ConnectivityProvider.
            BeanDefinition bookmarksInteractorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BookmarksView.class), null, null, DefinitionKind.Scope, false, false, null, new BookmarksListInteractorFactory(module), 140, null);
            module.getDefinitions().add(bookmarksInteractorDefinition);
            ScopeKt.setScope(bookmarksInteractorDefinition, "BOOKMARKS_LIST_SCOPE");

            // Factory kind whose factory casts the first argument to ArticleDetailScreen; a
            // request with another first-argument type fails with ClassCastException.
            BeanDefinition articleDetailViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), null, null, DefinitionKind.Factory, false, false, null, new ArticleDetailViewModelFactory(module), 140, null);
            module.getDefinitions().add(articleDetailViewModelDefinition);

            // Registered under "ARTICLE_DETAIL_SCOPE", which must match the scope opened in
            // ArticleDetailViewModelFactory.
            BeanDefinition articleDetailInteractorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(DetailsView.class), null, null, DefinitionKind.Scope, false, false, null, new ArticleDetailInteractorFactory(module), 140, null);
            module.getDefinitions().add(articleDetailInteractorDefinition);
            ScopeKt.setScope(articleDetailInteractorDefinition, "ARTICLE_DETAIL_SCOPE");

            // Its factory needs an ArticlesFilterScreen as first argument and takes the filter
            // interactor from the filter scope.
            BeanDefinition articlesFilterViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticlesFilterViewModel.class), null, null, DefinitionKind.Factory, false, false, null, new ArticlesFilterViewModelFactory(module), 140, null);
            module.getDefinitions().add(articlesFilterViewModelDefinition);

            // The scope string is "ARTICLE_FILTER_SCOPE", singular ARTICLE. It must match the
            // lookup in ArticlesFilterViewModelFactory exactly.
            BeanDefinition articlesFilterInteractorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticlesFilterView.class), null, null, DefinitionKind.Scope, false, false, null, new ArticlesFilterInteractorFactory(module), 140, null);
            module.getDefinitions().add(articlesFilterInteractorDefinition);
            ScopeKt.setScope(articlesFilterInteractorDefinition, "ARTICLE_FILTER_SCOPE");
        }

        @Override
        public Object invoke(Object module) {
            // Function1 callers reach this untyped invoke; a non-ModuleDefinition argument throws
            // ClassCastException at the cast, while null passes the cast and is then rejected
            // inside defineModule.
            defineModule((ModuleDefinition) module);
            // The result carries no value; the work is the side effect on the module's definition
            // list.
            return Unit.INSTANCE;
        }

        /**
         * Builds the app.articles.ArticleRepository instance from a data source of type
         * articles.ArticleRepository, a separate type with the same simple name, plus a
         * LocalDataRepository, and wraps both in ArticleRepositoryImpl.
         */
        static final class ArticlesRepositoryFactory extends Lambda<ArticleRepository> implements Function1<Arguments, ArticleRepository> {
            /**
             * The ModuleDefinition that created this factory; every lookup in invoke goes through
             * its getKoinContext().
             */
            final ModuleDefinition module;

            ArticlesRepositoryFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleRepository invoke(Arguments it) {
                // A null argument bundle is rejected here even though this factory never reads it;
                // the same check opens every factory below.
                Intrinsics.checkNotNullParameter(it, "it");
                // Each resolve request gets its own parameters value from ArgumentsKt.factory();
                // the variable is reassigned before the next request rather than reused, a pattern
                // every factory in this file follows.
                Function0 parameters = ArgumentsKt.factory();
                // The package-qualified name matters: the simple name ArticleRepository elsewhere
                // in this file means app.articles.ArticleRepository, the type being built, not
                // this data source.
                articles.ArticleRepository dataSource = (articles.ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(articles.ArticleRepository.class), null, parameters));
                parameters = ArgumentsKt.factory();
                LocalDataRepository localDataRepository = (LocalDataRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, parameters));
                // The data source goes first and the local repository second, matching the resolve
                // order above.
                return new ArticleRepositoryImpl(dataSource, localDataRepository);
            }
        }

        /**
         * Returns a new ToolbarDecorator, typed as ToolbarController, on each invocation; it needs
         * no dependencies, so a single shared instance serves as the factory.
         */
        static final class ArticlesToolbarDecoratorFactory extends Lambda<ToolbarController> implements Function1<Arguments, ToolbarController> {
            public static final ArticlesToolbarDecoratorFactory instance = new ArticlesToolbarDecoratorFactory();

            ArticlesToolbarDecoratorFactory() {
                super(1);
            }

            @Override
            public final ToolbarController invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return new ToolbarDecorator();
            }
        }

        /**
         * Builds the article-list adapter from the binder qualified "ARTICLES_LIST_NAME" and the
         * app-level ArticleRepository.
         */
        static final class ArticlesAdapterFactory extends Lambda<ArticlesAdapter> implements Function1<Arguments, ArticlesAdapter> {
            final ModuleDefinition module;

            ArticlesAdapterFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesAdapter invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                ArticleBinder decorator = (ArticleBinder) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("ARTICLES_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticleBinder.class), null, parameters));
                parameters = ArgumentsKt.factory();
                // The repository is requested with a null scope; it is the same type the
                // interactors resolve and is registered as the Single entry.
                ArticleRepository repository = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                return new ArticlesAdapter(decorator, repository);
            }
        }

        /**
         * Same body as BookmarksBinderFactory; it is wired only to the "ARTICLES_LIST_NAME"
         * registration, so a change here does not reach the bookmarks binder.
         */
        static final class ArticlesBinderFactory extends Lambda<ArticleBinder> implements Function1<Arguments, ArticleBinder> {
            final ModuleDefinition module;

            ArticlesBinderFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleBinder invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                DateFormatter textFormatter = (DateFormatter) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(DateFormatter.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ImageLoader imageLoader = (ImageLoader) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
                // The formatter is held in a variable named textFormatter and becomes the first
                // ArticleViewBinder argument, the image loader the second.
                return new ArticleViewBinder(textFormatter, imageLoader);
            }
        }

        /**
         * Turns a list name and a scoped ArticlesListView into an ArticlesListViewModel.
         */
        static final class ArticlesListViewModelFactory extends Lambda<ArticlesListViewModel> implements Function1<Arguments, ArticlesListViewModel> {
            final ModuleDefinition module;

            ArticlesListViewModelFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            /**
             * Reads the name from the first argument, then resolves the ArticlesListView from
             * "ARTICLES_LIST_SCOPE", and constructs the view model from the two.
             */
            @Override
            public final ArticlesListViewModel invoke(Arguments arguments) {
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // The first argument must be a String; any other type throws ClassCastException
                // here, and a null first element passes the cast unchanged.
                String name = (String) arguments.first();
                Function0 parameters = ArgumentsKt.factory();
                // The scope is looked up by name first, and that Scope object goes into the
                // InstanceRequest below instead of the null scope used by plain dependency
                // lookups.
                Scope scope = module.getKoinContext().requireScope("ARTICLES_LIST_SCOPE");
                // Returns whatever ArticlesListInteractorFactory produced for this scope, cast to
                // ArticlesListView.
                ArticlesListView interactor = (ArticlesListView) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticlesListView.class), scope, parameters));
                return new ArticlesListViewModel(name, interactor);
            }
        }

        /**
         * Builds the article-list interactor, returned as ArticlesListView, from five resolved
         * dependencies.
         */
        static final class ArticlesListInteractorFactory extends Lambda<ArticlesListView> implements Function1<Arguments, ArticlesListView> {
            final ModuleDefinition module;

            ArticlesListInteractorFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            /**
             * Like the bookmarks, detail and filter interactors, asks for the "BASE_ERROR_HANDLER"
             * ErrorHandler.
             */
            @Override
            public final ArticlesListView invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The five dependencies are resolved in constructor-argument order, each with a
                // null scope, and passed straight to ArticlesListInteractor.
                Function0 parameters = ArgumentsKt.factory();
                ArticleRepository repository = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ErrorHandler errorHandler = (ErrorHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ArgumentsKt.factory();
                RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ArgumentsKt.factory();
                Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, parameters));
                parameters = ArgumentsKt.factory();
                // ConnectivityProvider is requested only by this factory among the four interactor
                // factories.
                ConnectivityProvider connectivityProvider = (ConnectivityProvider) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ConnectivityProvider.class), null, parameters));
                return new ArticlesListInteractor(repository, errorHandler, schedulers, navigator, connectivityProvider);
            }
        }

        /**
         * Same body as ArticlesToolbarDecoratorFactory, but a separate shared instance referenced
         * only by bookmarksToolbarDefinition.
         */
        static final class BookmarksToolbarDecoratorFactory extends Lambda<ToolbarController> implements Function1<Arguments, ToolbarController> {
            public static final BookmarksToolbarDecoratorFactory instance = new BookmarksToolbarDecoratorFactory();

            BookmarksToolbarDecoratorFactory() {
                super(1);
            }

            @Override
            public final ToolbarController invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return new ToolbarDecorator();
            }
        }

        /**
         * Builds the bookmarks adapter from the bookmarks binder, a ResourceProvider and an
         * ImageLoader; unlike ArticlesAdapterFactory, it never resolves the repository.
         */
        static final class BookmarksListAdapterFactory extends Lambda<ArticleListAdapter> implements Function1<Arguments, ArticleListAdapter> {
            final ModuleDefinition module;

            BookmarksListAdapterFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleListAdapter invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                // The "BOOKMARKS_LIST_NAME" qualifier selects the bookmarks decorator; an empty
                // qualifier would not match either decorator registration.
                ArticleBinder decorator = (ArticleBinder) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BOOKMARKS_LIST_NAME", Reflection.getOrCreateKotlinClass(ArticleBinder.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ResourceProvider resourceProvider = (ResourceProvider) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, parameters));
                parameters = ArgumentsKt.factory();
                // The same ImageLoader type is also requested by both binder factories.
                ImageLoader imageLoader = (ImageLoader) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
                return new ArticleListAdapter(decorator, resourceProvider, imageLoader);
            }
        }

        /**
         * Same body as ArticlesBinderFactory; it is wired to the "BOOKMARKS_LIST_NAME"
         * registration, so edits here affect only the bookmarks list's binder.
         */
        static final class BookmarksBinderFactory extends Lambda<ArticleBinder> implements Function1<Arguments, ArticleBinder> {
            final ModuleDefinition module;

            BookmarksBinderFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleBinder invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                DateFormatter textFormatter = (DateFormatter) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(DateFormatter.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ImageLoader imageLoader = (ImageLoader) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
                return new ArticleViewBinder(textFormatter, imageLoader);
            }
        }

        static final class BookmarksViewModelFactory extends Lambda<BookmarksViewModel> implements Function1<Arguments, BookmarksViewModel> {
            final ModuleDefinition module;

            BookmarksViewModelFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            /**
             * Ignores the contents of its arguments, resolves the interactor from the bookmarks
             * scope and an ArticleMapper, and constructs the view model from the two.
             */
            @Override
            public final BookmarksViewModel invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                // The interactor comes from "BOOKMARKS_LIST_SCOPE", which must match the scope
                // given to bookmarksInteractorDefinition.
                Scope scope = module.getKoinContext().requireScope("BOOKMARKS_LIST_SCOPE");
                BookmarksView interactor = (BookmarksView) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(BookmarksView.class), scope, parameters));
                parameters = ArgumentsKt.factory();
                // ArticleMapper is requested with a null scope, unlike the interactor just above.
                ArticleMapper mapper = (ArticleMapper) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleMapper.class), null, parameters));
                return new BookmarksViewModel(interactor, mapper);
            }
        }

        /**
         * Resolves the repository, the "BASE_ERROR_HANDLER" error handler, schedulers and
         * navigator in constructor order and returns a BookmarksListInteractor typed as
         * BookmarksView.
         */
        static final class BookmarksListInteractorFactory extends Lambda<BookmarksView> implements Function1<Arguments, BookmarksView> {
            final ModuleDefinition module;

            BookmarksListInteractorFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final BookmarksView invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                ArticleRepository repository = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ErrorHandler errorHandler = (ErrorHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ArgumentsKt.factory();
                RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ArgumentsKt.factory();
                Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, parameters));
                return new BookmarksListInteractor(repository, errorHandler, schedulers, navigator);
            }
        }

        /**
         * Pairs the ArticleDetailScreen passed as first argument with the DetailsView held in
         * "ARTICLE_DETAIL_SCOPE".
         */
        static final class ArticleDetailViewModelFactory extends Lambda<ArticleDetailViewModel> implements Function1<Arguments, ArticleDetailViewModel> {
            final ModuleDefinition module;

            ArticleDetailViewModelFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticleDetailViewModel invoke(Arguments arguments) {
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // A first argument of another type fails the cast with ClassCastException; the
                // screen object is passed straight to the view-model constructor.
                ArticleDetailScreen screen = (ArticleDetailScreen) arguments.first();
                Function0 parameters = ArgumentsKt.factory();
                Scope scope = module.getKoinContext().requireScope("ARTICLE_DETAIL_SCOPE");
                // The scope found just above goes into this request, unlike the null scope used
                // for plain dependencies.
                DetailsView interactor = (DetailsView) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(DetailsView.class), scope, parameters));
                return new ArticleDetailViewModel(screen, interactor);
            }
        }

        /**
         * Returns an ArticleDetailPresenter, typed as DetailsView, built from six dependencies,
         * the most of any factory in this module.
         */
        static final class ArticleDetailInteractorFactory extends Lambda<DetailsView> implements Function1<Arguments, DetailsView> {
            final ModuleDefinition module;

            ArticleDetailInteractorFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final DetailsView invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                ArticleRepository repository = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ArgumentsKt.factory();
                // AttachmentUriProvider and the UriHandler below are requested only by this
                // factory.
                AttachmentUriProvider attachmentUriProvider = (AttachmentUriProvider) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AttachmentUriProvider.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ErrorHandler errorHandler = (ErrorHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ArgumentsKt.factory();
                RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ArgumentsKt.factory();
                Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, parameters));
                parameters = ArgumentsKt.factory();
                UriHandler uriHandler = (UriHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(UriHandler.class), null, parameters));
                // Constructor arguments follow the resolve order above: repository, attachment
                // URIs, error handler, schedulers, navigator, URI handler.
                return new ArticleDetailPresenter(repository, attachmentUriProvider, errorHandler, schedulers, navigator, uriHandler);
            }
        }

        /**
         * Pairs an ArticlesFilterScreen from the first argument with the ArticlesFilterView held
         * in the filter scope.
         */
        static final class ArticlesFilterViewModelFactory extends Lambda<ArticlesFilterViewModel> implements Function1<Arguments, ArticlesFilterViewModel> {
            final ModuleDefinition module;

            ArticlesFilterViewModelFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesFilterViewModel invoke(Arguments arguments) {
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // A first argument of another type throws ClassCastException here; the screen goes
                // to the view model unchanged.
                ArticlesFilterScreen screen = (ArticlesFilterScreen) arguments.first();
                Function0 parameters = ArgumentsKt.factory();
                // Must stay identical to the scope string of articlesFilterInteractorDefinition, or
                // the ArticlesFilterView lookup cannot be served from that scope.
                Scope scope = module.getKoinContext().requireScope("ARTICLE_FILTER_SCOPE");
                ArticlesFilterView interactor = (ArticlesFilterView) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticlesFilterView.class), scope, parameters));
                return new ArticlesFilterViewModel(screen, interactor);
            }
        }

        /**
         * Builds an ArticlesFilterInteractor, returned as ArticlesFilterView, from the same four
         * dependency types as the bookmarks interactor.
         */
        static final class ArticlesFilterInteractorFactory extends Lambda<ArticlesFilterView> implements Function1<Arguments, ArticlesFilterView> {
            final ModuleDefinition module;

            ArticlesFilterInteractorFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ArticlesFilterView invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function0 parameters = ArgumentsKt.factory();
                // All four requests pass a null scope, although the interactor itself is
                // registered under "ARTICLE_FILTER_SCOPE".
                ArticleRepository repository = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, parameters));
                parameters = ArgumentsKt.factory();
                ErrorHandler errorHandler = (ErrorHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, parameters));
                parameters = ArgumentsKt.factory();
                RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters));
                parameters = ArgumentsKt.factory();
                Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, parameters));
                return new ArticlesFilterInteractor(repository, errorHandler, schedulers, navigator);
            }
        }
    }
}
