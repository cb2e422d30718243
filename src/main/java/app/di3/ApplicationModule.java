/*
 * Wires the application-level service into the dependency container. A static initializer passes
 * the shared module-body object to ModuleKt.module$default, and getModule exposes the resulting
 * function. When that body runs, define adds one definition whose factory, each time it is
 * invoked, pulls five dependencies from the resolver and passes them to AppServiceImpl. Nothing is
 * resolved when the definition is declared, so Application, SessionStorage, ArticleRepository,
 * PushNotificationsRepository and AnalyticsTracker need only be registered by the time AppService
 * is first requested.
 */
package app.di3;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.articles.ArticleRepository;
import app.articles.PushNotificationsRepository;
import app.articles.SessionStorage;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.service.AppService;
import app.service.AppServiceImpl;
import kotlin.Unit;
import app.scope.ModuleKt;
import kotlin.jvm.functions.Function1;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import module.ModuleDefinition;
import app.container.AppScope;

public final class ApplicationModule {

    /**
     * Built once during class initialization and never reassigned, so every getModule call returns
     * the same function object.
     */
    private static final Function1<AppScope, ModuleDefinition> module;

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }

    static {
        module = ModuleKt.module$default(null, false, false, ApplicationModuleDefinition.INSTANCE, 7, null);
    }

    // Module body: registers the application service as a single instance.
    static final class ApplicationModuleDefinition extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

        public static final ApplicationModuleDefinition INSTANCE = new ApplicationModuleDefinition();

        // Resolves each dependency through the module's context and builds the service.
        static final class AppServiceFactory extends Lambda<AppService> implements Function1<Arguments, AppService> {

            /**
             * Holds the module passed to define, so invoke can reach getKoinContext later, when
             * the definition is resolved rather than when it is declared.
             */
            final ModuleDefinition module;

            @Override
            public final AppService invoke(Arguments it) {
                // The incoming Arguments must be non-null but are otherwise unused; each
                // dependency request below builds its own ArgumentsKt.factory() value instead of
                // forwarding them.
                Intrinsics.checkNotNullParameter(it, "it");
                // The resolver is read from the context again before every request instead of
                // being cached in a local shared by all five lookups.
                InstanceResolver resolver = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest applicationRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(Application.class), null, ArgumentsKt.factory());
                // The cast is unchecked at compile time, so a resolver that returns an object of
                // another type makes this line throw ClassCastException.
                Application application = (Application) resolver.resolve(applicationRequest);
                InstanceResolver resolver2 = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest sessionRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, ArgumentsKt.factory());
                SessionStorage sessionStorage = (SessionStorage) resolver2.resolve(sessionRequest);
                InstanceResolver resolver3 = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest articleRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, ArgumentsKt.factory());
                ArticleRepository articleRepository = (ArticleRepository) resolver3.resolve(articleRequest);
                InstanceResolver resolver4 = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest pushRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class), null, ArgumentsKt.factory());
                PushNotificationsRepository pushNotificationsRepository = (PushNotificationsRepository) resolver4.resolve(pushRequest);
                InstanceResolver resolver5 = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest trackerRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, ArgumentsKt.factory());
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) resolver5.resolve(trackerRequest);
                // If any lookup above throws, no AppServiceImpl is created and the exception
                // propagates to whoever requested AppService.
                return new AppServiceImpl(application, sessionStorage, articleRepository, pushNotificationsRepository, analyticsTracker);
            }

            AppServiceFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }
        }

        @Override
        public Unit invoke(ModuleDefinition moduleDefinition) {
            // Returning Unit gives this object the Function1<ModuleDefinition, Unit> shape that
            // the module$default call in the static initializer receives.
            define(moduleDefinition);
            return Unit.INSTANCE;
        }

        ApplicationModuleDefinition() {
            // Arity 1 matches the single ModuleDefinition parameter that invoke takes.
            super(1);
        }

        public final void define(ModuleDefinition module) {
            // The message names the receiver of a module-body lambda; a null module fails here
            // before any factory or definition is created.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            AppServiceFactory serviceFactory = new AppServiceFactory(module);
            DefinitionKind kind = DefinitionKind.Single;
            // The lookup key is the AppService interface, not AppServiceImpl, so callers must
            // request AppService; the factory is only stored here, not run.
            BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AppService.class), null, null, kind, false, false, null, serviceFactory, 140, null);
            module.getDefinitions().add(beanDefinition);
        }
    }
}
