/*
 * Registers the dependency definitions for the login screen. A stateless function object adds six
 * bean definitions to the module it receives, and each definition holds a creation lambda that
 * resolves its own dependencies from the module's context only when it is invoked. Resolution fans
 * out from LoginViewModel. It takes an ErrorCode and a NavigationWrapper from the caller's
 * arguments, pulls LoginScenario and SkipLoginScenario from "LOGIN_SCOPE", and pulls three
 * unscoped services. LoginScenario in turn pulls the scoped LoginUseCase, which needs only an
 * ApiCredentialsRepository. A separately named NavigatorInterface binding wraps a Navigator in
 * NavigationHandler.
 */
package app.login;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.container.AppScope;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import app.scope.ModuleKt;
import app.scope2.Scope;
import app.scope2.ScopeKt;
import module.ModuleDefinition;
import app.analytics.AnalyticsTracker;
import app.storage2.ApiCredentialsRepository;
import broadcast.ReLoginBroadcast;
import config.ConfigHolder;
import app.auth.CredentialsSaver;
import app.errors.ErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.navigation3.NavigationHandler;
import navigation.NavigatorInterface;
import app.notification2.NotificationHandler;
import me.aartikov.alligator.Navigator;
import app.auth.login.LoginScenario;
import app.auth.login.SkipLoginScenario;
import navigation.screen.NavigationWrapper;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import app.articles.SessionStorage;
import session.relogin.BroadcastReLoginUseCase;
import session.relogin.LoginUseCase;
import login.viewmodel.LoginViewModel;

public final class LoginModuleKt {
    // Module declaring the login screen's dependencies
    private static final Function1<AppScope, ModuleDefinition> loginModule = ModuleKt.module$default(null, false, false, LoginModule.INSTANCE, 7, null);

    /**
     * Hands back the one stored function object on every call rather than building a new one.
     */
    public static final Function1<AppScope, ModuleDefinition> getLoginModule() {
        return loginModule;
    }

    /**
     * Stateless singleton that fills a module with six definitions. The view model,
     * BroadcastReLoginUseCase and the "LOGIN_NAVIGATOR" navigator use the Factory kind.
     * LoginScenario, SkipLoginScenario and LoginUseCase use the Scope kind and are
     * tied to "LOGIN_SCOPE".
     */
    static final class LoginModule extends Lambda implements Function1 {
        /**
         * The single shared instance. LoginModule has no instance fields, so reusing it for any
         * number of modules carries no state from one call to the next.
         */
        public static final LoginModule INSTANCE = new LoginModule();

        /**
         * Arity 1 tells the Kotlin Lambda base class that this function takes exactly one
         * argument, the module being filled.
         */
        LoginModule() {
            super(1);
        }

        /**
         * Builds and registers the six definitions in a fixed order. Each one gets the class it is
         * keyed by, a definition kind and a lambda holding this module. Five use an empty name and
         * one uses "LOGIN_NAVIGATOR". No dependency is resolved here; resolution happens only when
         * a stored lambda is invoked.
         */
        public final void defineModule(ModuleDefinition module) {
            // A null module is rejected with an exception before any definition is added, so the
            // module is never left half filled.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            LoginViewModelDefinition loginViewModelDefinition = new LoginViewModelDefinition(module);
            // This one Factory kind value is reused for the view model, BroadcastReLoginUseCase
            // and the navigator definitions.
            DefinitionKind factory = DefinitionKind.Factory;
            // Keyed by the LoginViewModel class with an empty name. Its lambda expects two
            // call-site arguments, which the other five lambdas do not read.
            BeanDefinition viewModelDefinition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, factory, false, false, null, loginViewModelDefinition, 140, null);
            module.getDefinitions().add(viewModelDefinition);
            LoginScenarioDefinition loginScenarioDefinition = new LoginScenarioDefinition(module);
            // This Scope kind value is shared by the three definitions that are then tied to
            // "LOGIN_SCOPE" right after they are added.
            DefinitionKind scope = DefinitionKind.Scope;
            BeanDefinition scenarioDefinition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(LoginScenario.class), null, null, scope, false, false, null, loginScenarioDefinition, 140, null);
            module.getDefinitions().add(scenarioDefinition);
            // Without this tie to "LOGIN_SCOPE", the lookups in LoginViewModelDefinition, which ask
            // for LoginScenario under that scope, would not find this definition.
            ScopeKt.setScope(scenarioDefinition, "LOGIN_SCOPE");
            SkipLoginScenarioDefinition skipLoginScenarioDefinition = new SkipLoginScenarioDefinition(module);
            BeanDefinition skipLoginDefinition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(SkipLoginScenario.class), null, null, scope, false, false, null, skipLoginScenarioDefinition, 140, null);
            module.getDefinitions().add(skipLoginDefinition);
            // Must be tied to the same "LOGIN_SCOPE" name that LoginViewModelDefinition uses to
            // resolve SkipLoginScenario. If the two strings drift apart, those lookups break.
            ScopeKt.setScope(skipLoginDefinition, "LOGIN_SCOPE");
            LoginUseCaseDefinition loginUseCaseDefinition = new LoginUseCaseDefinition(module);
            BeanDefinition loadCredentialsDefinition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null, scope, false, false, null, loginUseCaseDefinition, 140, null);
            module.getDefinitions().add(loadCredentialsDefinition);
            // LoginScenarioDefinition resolves LoginUseCase under "LOGIN_SCOPE", so
            // this definition must carry that same scope name.
            ScopeKt.setScope(loadCredentialsDefinition, "LOGIN_SCOPE");
            BroadcastReLoginUseCaseDefinition broadcastReLoginUseCaseDefinition = new BroadcastReLoginUseCaseDefinition(module);
            // LoginViewModelDefinition requests BroadcastReLoginUseCase with no scope, which
            // matches this unscoped Factory registration.
            BeanDefinition broadcastDefinition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(BroadcastReLoginUseCase.class), null, null, factory, false, false, null, broadcastReLoginUseCaseDefinition, 140, null);
            module.getDefinitions().add(broadcastDefinition);
            LoginNavigatorDefinition loginNavigatorDefinition = new LoginNavigatorDefinition(module);
            // Unlike the other five, this definition carries the name "LOGIN_NAVIGATOR" instead of
            // the empty name. It also exposes a NavigationHandler through the NavigatorInterface
            // type, not through its own class.
            BeanDefinition navigatorDefinition = new BeanDefinition("LOGIN_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, null, factory, false, false, null, loginNavigatorDefinition, 140, null);
            module.getDefinitions().add(navigatorDefinition);
        }

        /**
         * Entry point through the Function1 interface. The raw cast throws ClassCastException for
         * anything that is not a ModuleDefinition. Unit is returned because a Kotlin function type
         * must produce a value.
         */
        @Override
        public Object invoke(Object o) {
            defineModule((ModuleDefinition) o);
            return Unit.INSTANCE;
        }

        /**
         * Creates LoginViewModel from two positional call-site arguments and five resolved
         * dependencies. Two of those dependencies come from "LOGIN_SCOPE" and three are resolved
         * without a scope.
         */
        static final class LoginViewModelDefinition extends Lambda<LoginViewModel> implements Function1<Arguments, LoginViewModel> {
            /**
             * The module captured when the definition was built. Its context is read again on
             * every invocation, not stored at build time.
             */
            final /* synthetic */ ModuleDefinition $this_module;

            LoginViewModelDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final LoginViewModel invoke(Arguments arguments) {
                // Fails with an exception before any lookup when no arguments object is passed.
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // Arguments are read by position: the first must be the ErrorCode and the second
                // the NavigationWrapper. A caller passing (wrapper, code) makes this cast throw
                // ClassCastException before any dependency is resolved.
                ErrorCode errorCode = (ErrorCode) arguments.first();
                NavigationWrapper navigationWrapper = (NavigationWrapper) arguments.second();
                ModuleDefinition moduleDefinition = this.$this_module;
                Function0 forwardFactory = ArgumentsKt.factory();
                // The scope is requested by name each time a view model is created, and again at
                // the next lookup, instead of being kept in this lambda.
                Scope scope = moduleDefinition.getKoinContext().requireScope("LOGIN_SCOPE");
                InstanceResolver resolver = moduleDefinition.getKoinContext().getInstanceResolver();
                KClass kClass = Reflection.getOrCreateKotlinClass(LoginScenario.class);
                InstanceRequest request = new InstanceRequest("", kClass, scope, forwardFactory);
                Object instance = resolver.resolve(request);
                // The resolver returns a plain Object, so this cast throws if something other than
                // a LoginScenario comes back for this request.
                LoginScenario loginScenario = (LoginScenario) instance;
                ModuleDefinition moduleDefinition2 = this.$this_module;
                Function0 forwardFactory2 = ArgumentsKt.factory();
                Scope scope2 = moduleDefinition2.getKoinContext().requireScope("LOGIN_SCOPE");
                InstanceResolver resolver2 = moduleDefinition2.getKoinContext().getInstanceResolver();
                KClass kClass2 = Reflection.getOrCreateKotlinClass(SkipLoginScenario.class);
                InstanceRequest request2 = new InstanceRequest("", kClass2, scope2, forwardFactory2);
                Object instance2 = resolver2.resolve(request2);
                // Both scenario lookups pass the same "LOGIN_SCOPE" name, so the view model gets
                // the two scenarios from one scope.
                SkipLoginScenario skipLoginScenario = (SkipLoginScenario) instance2;
                ModuleDefinition moduleDefinition3 = this.$this_module;
                Function0 forwardFactory3 = ArgumentsKt.factory();
                InstanceResolver resolver3 = moduleDefinition3.getKoinContext().getInstanceResolver();
                KClass kClass3 = Reflection.getOrCreateKotlinClass(SessionStorage.class);
                // A null scope asks for an unscoped SessionStorage. None of the six definitions
                // here provides it, so it is supplied outside this module.
                InstanceRequest request3 = new InstanceRequest("", kClass3, null, forwardFactory3);
                Object instance3 = resolver3.resolve(request3);
                SessionStorage sessionStorage = (SessionStorage) instance3;
                ModuleDefinition moduleDefinition4 = this.$this_module;
                Function0 forwardFactory4 = ArgumentsKt.factory();
                InstanceResolver resolver4 = moduleDefinition4.getKoinContext().getInstanceResolver();
                KClass kClass4 = Reflection.getOrCreateKotlinClass(BroadcastReLoginUseCase.class);
                // Resolved without a scope, matching the unscoped Factory definition added in
                // defineModule.
                InstanceRequest request4 = new InstanceRequest("", kClass4, null, forwardFactory4);
                Object instance4 = resolver4.resolve(request4);
                BroadcastReLoginUseCase broadcastReLoginUseCase = (BroadcastReLoginUseCase) instance4;
                ModuleDefinition moduleDefinition5 = this.$this_module;
                Function0 forwardFactory5 = ArgumentsKt.factory();
                InstanceResolver resolver5 = moduleDefinition5.getKoinContext().getInstanceResolver();
                // ConfigHolder is also supplied outside this module; it is the last lookup and
                // goes straight into the constructor.
                KClass kClass5 = Reflection.getOrCreateKotlinClass(ConfigHolder.class);
                InstanceRequest request5 = new InstanceRequest("", kClass5, null, forwardFactory5);
                Object instance5 = resolver5.resolve(request5);
                // The constructor order differs from the lookup order. The two call-site values
                // sit in fifth and sixth place, between BroadcastReLoginUseCase and ConfigHolder,
                // so a change to the constructor must keep this argument list in step.
                return new LoginViewModel(loginScenario, skipLoginScenario, sessionStorage, broadcastReLoginUseCase, errorCode, navigationWrapper, (ConfigHolder) instance5);
            }
        }

        /**
         * Creates LoginScenario for the Scope definition. It reuses the scoped
         * LoginUseCase and resolves the other six dependencies without a scope.
         */
        static final class LoginScenarioDefinition extends Lambda<LoginScenario> implements Function1<Arguments, LoginScenario> {
            /**
             * Each definition lambda keeps its own reference to the same module and reads the
             * context from it when invoked.
             */
            final /* synthetic */ ModuleDefinition $this_module;

            LoginScenarioDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final LoginScenario invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModuleDefinition moduleDefinition = this.$this_module;
                Function0 factory = ArgumentsKt.factory();
                // LoginUseCase is registered only with the Scope kind under
                // "LOGIN_SCOPE", so it is requested with that scope qualifier.
                Scope scope = moduleDefinition.getKoinContext().requireScope("LOGIN_SCOPE");
                InstanceResolver resolver = moduleDefinition.getKoinContext().getInstanceResolver();
                KClass kClass = Reflection.getOrCreateKotlinClass(LoginUseCase.class);
                // This nested lookup forms a chain: LoginViewModel resolves LoginScenario, whose
                // lambda resolves LoginUseCase, whose lambda resolves ApiCredentialsRepository.
                // Each step runs inside the previous step's creation.
                InstanceRequest request = new InstanceRequest("", kClass, scope, factory);
                Object instance = resolver.resolve(request);
                LoginUseCase loadApiCredentialsUseCase = (LoginUseCase) instance;
                ModuleDefinition moduleDefinition2 = this.$this_module;
                Function0 factory2 = ArgumentsKt.factory();
                InstanceResolver resolver2 = moduleDefinition2.getKoinContext().getInstanceResolver();
                KClass kClass2 = Reflection.getOrCreateKotlinClass(CredentialsSaver.class);
                // CredentialsSaver and the five lookups after it all pass a null scope. None of
                // those six types is defined in this module.
                InstanceRequest request2 = new InstanceRequest("", kClass2, null, factory2);
                Object instance2 = resolver2.resolve(request2);
                CredentialsSaver credentialsSaver = (CredentialsSaver) instance2;
                ModuleDefinition moduleDefinition3 = this.$this_module;
                Function0 factory3 = ArgumentsKt.factory();
                InstanceResolver resolver3 = moduleDefinition3.getKoinContext().getInstanceResolver();
                KClass kClass3 = Reflection.getOrCreateKotlinClass(SessionStorage.class);
                InstanceRequest request3 = new InstanceRequest("", kClass3, null, factory3);
                Object instance3 = resolver3.resolve(request3);
                SessionStorage sessionStorage = (SessionStorage) instance3;
                ModuleDefinition moduleDefinition4 = this.$this_module;
                Function0 factory4 = ArgumentsKt.factory();
                InstanceResolver resolver4 = moduleDefinition4.getKoinContext().getInstanceResolver();
                KClass kClass4 = Reflection.getOrCreateKotlinClass(NotificationHandler.class);
                InstanceRequest request4 = new InstanceRequest("", kClass4, null, factory4);
                Object instance4 = resolver4.resolve(request4);
                NotificationHandler notificationHandler = (NotificationHandler) instance4;
                ModuleDefinition moduleDefinition5 = this.$this_module;
                Function0 factory5 = ArgumentsKt.factory();
                InstanceResolver resolver5 = moduleDefinition5.getKoinContext().getInstanceResolver();
                KClass kClass5 = Reflection.getOrCreateKotlinClass(FingerprintService.class);
                InstanceRequest request5 = new InstanceRequest("", kClass5, null, factory5);
                Object instance5 = resolver5.resolve(request5);
                FingerprintService fingerprintService = (FingerprintService) instance5;
                ModuleDefinition moduleDefinition6 = this.$this_module;
                Function0 factory6 = ArgumentsKt.factory();
                InstanceResolver resolver6 = moduleDefinition6.getKoinContext().getInstanceResolver();
                KClass kClass6 = Reflection.getOrCreateKotlinClass(PinService.class);
                InstanceRequest request6 = new InstanceRequest("", kClass6, null, factory6);
                Object instance6 = resolver6.resolve(request6);
                PinService pinService = (PinService) instance6;
                ModuleDefinition moduleDefinition7 = this.$this_module;
                Function0 factory7 = ArgumentsKt.factory();
                InstanceResolver resolver7 = moduleDefinition7.getKoinContext().getInstanceResolver();
                KClass kClass7 = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
                InstanceRequest request7 = new InstanceRequest("", kClass7, null, factory7);
                Object instance7 = resolver7.resolve(request7);
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) instance7;
                // The values are passed in the same order they were looked up: LoginUseCase,
                // CredentialsSaver, SessionStorage, NotificationHandler, FingerprintService,
                // PinService and AnalyticsTracker.
                return new LoginScenario(loadApiCredentialsUseCase, credentialsSaver, sessionStorage, notificationHandler, fingerprintService, pinService, analyticsTracker);
            }
        }

        /**
         * Creates SkipLoginScenario from four unscoped services, none of them defined in this
         * module. Unlike LoginScenario, it needs no LoginUseCase, CredentialsSaver or
         * AnalyticsTracker.
         */
        static final class SkipLoginScenarioDefinition extends Lambda<SkipLoginScenario> implements Function1<Arguments, SkipLoginScenario> {
            final /* synthetic */ ModuleDefinition $this_module;

            SkipLoginScenarioDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final SkipLoginScenario invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModuleDefinition moduleDefinition = this.$this_module;
                Function0 factory = ArgumentsKt.factory();
                InstanceResolver resolver = moduleDefinition.getKoinContext().getInstanceResolver();
                KClass kClass = Reflection.getOrCreateKotlinClass(SessionStorage.class);
                InstanceRequest request = new InstanceRequest("", kClass, null, factory);
                Object instance = resolver.resolve(request);
                // SessionStorage is looked up here just as in the view model and LoginScenario
                // lambdas, each with its own request and a null scope.
                SessionStorage sessionStorage = (SessionStorage) instance;
                ModuleDefinition moduleDefinition2 = this.$this_module;
                Function0 factory2 = ArgumentsKt.factory();
                InstanceResolver resolver2 = moduleDefinition2.getKoinContext().getInstanceResolver();
                KClass kClass2 = Reflection.getOrCreateKotlinClass(PinService.class);
                InstanceRequest request2 = new InstanceRequest("", kClass2, null, factory2);
                Object instance2 = resolver2.resolve(request2);
                PinService pinService = (PinService) instance2;
                ModuleDefinition moduleDefinition3 = this.$this_module;
                Function0 factory3 = ArgumentsKt.factory();
                InstanceResolver resolver3 = moduleDefinition3.getKoinContext().getInstanceResolver();
                KClass kClass3 = Reflection.getOrCreateKotlinClass(NotificationHandler.class);
                InstanceRequest request3 = new InstanceRequest("", kClass3, null, factory3);
                Object instance3 = resolver3.resolve(request3);
                NotificationHandler notificationHandler = (NotificationHandler) instance3;
                ModuleDefinition moduleDefinition4 = this.$this_module;
                Function0 factory4 = ArgumentsKt.factory();
                InstanceResolver resolver4 = moduleDefinition4.getKoinContext().getInstanceResolver();
                KClass kClass4 = Reflection.getOrCreateKotlinClass(FingerprintService.class);
                InstanceRequest request4 = new InstanceRequest("", kClass4, null, factory4);
                Object instance4 = resolver4.resolve(request4);
                FingerprintService fingerprintService = (FingerprintService) instance4;
                // The lookup order is SessionStorage, PinService, NotificationHandler,
                // FingerprintService, and the constructor takes them in that same order. This
                // differs from LoginScenario, where PinService comes after FingerprintService.
                return new SkipLoginScenario(sessionStorage, pinService, notificationHandler, fingerprintService);
            }
        }

        /**
         * Creates LoginUseCase from an ApiCredentialsRepository resolved without a scope.
         * Because the definition is scoped, one instance is shared within "LOGIN_SCOPE".
         */
        static final class LoginUseCaseDefinition extends Lambda<LoginUseCase> implements Function1<Arguments, LoginUseCase> {
            final /* synthetic */ ModuleDefinition $this_module;

            LoginUseCaseDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final LoginUseCase invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModuleDefinition moduleDefinition = this.$this_module;
                Function0 factory = ArgumentsKt.factory();
                InstanceResolver resolver = moduleDefinition.getKoinContext().getInstanceResolver();
                KClass kClass = Reflection.getOrCreateKotlinClass(ApiCredentialsRepository.class);
                // Resolved with a null scope, so the repository itself is not tied to
                // "LOGIN_SCOPE" even though the use case built from it is.
                InstanceRequest request = new InstanceRequest("", kClass, null, factory);
                Object instance = resolver.resolve(request);
                ApiCredentialsRepository authRepository = (ApiCredentialsRepository) instance;
                // The use case's only constructor value is the repository; it reads nothing from
                // the call-site arguments.
                return new LoginUseCase(authRepository);
            }
        }

        /**
         * Wraps a ReLoginBroadcast resolved without a scope. The definition itself is registered
         * with the Factory kind and the empty name.
         */
        static final class BroadcastReLoginUseCaseDefinition extends Lambda<BroadcastReLoginUseCase> implements Function1<Arguments, BroadcastReLoginUseCase> {
            final /* synthetic */ ModuleDefinition $this_module;

            BroadcastReLoginUseCaseDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final BroadcastReLoginUseCase invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModuleDefinition moduleDefinition = this.$this_module;
                Function0 factory = ArgumentsKt.factory();
                InstanceResolver resolver = moduleDefinition.getKoinContext().getInstanceResolver();
                KClass kClass = Reflection.getOrCreateKotlinClass(ReLoginBroadcast.class);
                InstanceRequest request = new InstanceRequest("", kClass, null, factory);
                Object instance = resolver.resolve(request);
                ReLoginBroadcast reLoginBroadcast = (ReLoginBroadcast) instance;
                // ReLoginBroadcast is not defined in this module, so the resolver must find it
                // among definitions added elsewhere.
                return new BroadcastReLoginUseCase(reLoginBroadcast);
            }
        }

        /**
         * Adapts a resolved Navigator into the NavigatorInterface that defineModule binds under
         * the name "LOGIN_NAVIGATOR".
         */
        static final class LoginNavigatorDefinition extends Lambda<NavigatorInterface> implements Function1<Arguments, NavigatorInterface> {
            final /* synthetic */ ModuleDefinition $this_module;

            LoginNavigatorDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final NavigatorInterface invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModuleDefinition moduleDefinition = this.$this_module;
                Function0 factory = ArgumentsKt.factory();
                InstanceResolver resolver = moduleDefinition.getKoinContext().getInstanceResolver();
                // Asks for the Navigator class itself, with an empty name and no scope. Navigator
                // is not one of the six definitions here.
                KClass kClass = Reflection.getOrCreateKotlinClass(Navigator.class);
                InstanceRequest request = new InstanceRequest("", kClass, null, factory);
                Object instance = resolver.resolve(request);
                Navigator navigator = (Navigator) instance;
                // The lambda's declared type is NavigatorInterface, so whoever resolves this
                // definition works through that interface, not through NavigationHandler.
                return new NavigationHandler(navigator);
            }
        }
    }
}
