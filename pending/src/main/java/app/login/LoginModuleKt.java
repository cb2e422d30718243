package app.login;

import app.analytics.AnalyticsTracker;
import auth.AuthRepository;
import broadcast.ReLoginBroadcast;
import config.ConfigHolder;
import app.auth.CredentialsSaver;
import errors.ErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.navigation3.NavigationHandler;
import navigator.NavigatorInterface;
import app.notification2.NotificationHandler;
import routing.Navigator;
import app.auth.login.LoginScenario;
import app.auth.login.SkipLoginScenario;
import navigation.screen.NavigationWrapper;
import security.FingerprintService;
import security.PinService;
import app.articles.SessionStorage;
import usecase.BroadcastReLoginUseCase;
import usecase.LoadApiCredentialsUseCase;
import login.viewmodel.LoginViewModel;

/**
 * Holds the dependency module for the login screen. Callers reach it only through
 * getLoginModule(), so every caller shares the same instance.
 */
public final class LoginModuleKt {
    // Module declaring the login screen's dependencies
    private static final Function1<wa.b_2, gb.a_2> loginModule = ib.a_2.b(null, false, false, LoginModule.INSTANCE, 7, null);

    public static final Function1<wa.b_2, gb.a_2> getLoginModule() {
        return loginModule;
    }

    /**
     * Stateless singleton that fills a module with six definitions. The view model,
     * BroadcastReLoginUseCase and the "LOGIN_NAVIGATOR" navigator use the Factory kind.
     * LoginScenario, SkipLoginScenario and LoadApiCredentialsUseCase use the Scope kind and are
     * tied to "LOGIN_SCOPE".
     */
    static final class LoginModule extends Lambda implements Function1 {
        public static final LoginModule INSTANCE = new LoginModule();

        LoginModule() {
            super(1);
        }

        public final void defineModule(gb.a_2 module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            LoginStateDefinition loginStateDefinition = new LoginStateDefinition(module);
            hb.b_2 factory = hb.b_2.Factory;
            // The lambda passed here is the constructor for LoginViewModel. It expects two runtime
            // parameters, an ErrorCode and a NavigationWrapper, so callers must supply both when
            // requesting the view model.
            hb.a_2 viewModelDefinition = new hb.a_2("", Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, factory, false, false, null, loginStateDefinition, 140, null);
            module.b().add(viewModelDefinition);
            LoginSessionDefinition loginSessionDefinition = new LoginSessionDefinition(module);
            hb.b_2 scope = hb.b_2.Scope;
            hb.a_2 scenarioDefinition = new hb.a_2("", Reflection.getOrCreateKotlinClass(LoginScenario.class), null, null, scope, false, false, null, loginSessionDefinition, 140, null);
            module.b().add(scenarioDefinition);
            // Without this tie to "LOGIN_SCOPE", the lookups in LoginStateDefinition, which ask
            // for LoginScenario under that scope, would not find this definition.
            db.a_2.d(scenarioDefinition, "LOGIN_SCOPE");
            LoginScopeDefinition loginScopeDefinition = new LoginScopeDefinition(module);
            hb.a_2 skipLoginDefinition = new hb.a_2("", Reflection.getOrCreateKotlinClass(SkipLoginScenario.class), null, null, scope, false, false, null, loginScopeDefinition, 140, null);
            module.b().add(skipLoginDefinition);
            // Must be tied to the same "LOGIN_SCOPE" name that LoginStateDefinition uses to
            // resolve SkipLoginScenario. If the two strings drift apart, those lookups break.
            db.a_2.d(skipLoginDefinition, "LOGIN_SCOPE");
            LoginFlowDefinition loginFlowDefinition = new LoginFlowDefinition(module);
            hb.a_2 loadCredentialsDefinition = new hb.a_2("", Reflection.getOrCreateKotlinClass(LoadApiCredentialsUseCase.class), null, null, scope, false, false, null, loginFlowDefinition, 140, null);
            module.b().add(loadCredentialsDefinition);
            // LoginSessionDefinition resolves LoadApiCredentialsUseCase under "LOGIN_SCOPE", so
            // this definition must carry that same scope name.
            db.a_2.d(loadCredentialsDefinition, "LOGIN_SCOPE");
            LoginNavDefinition loginNavDefinition = new LoginNavDefinition(module);
            hb.a_2 broadcastDefinition = new hb.a_2("", Reflection.getOrCreateKotlinClass(BroadcastReLoginUseCase.class), null, null, factory, false, false, null, loginNavDefinition, 140, null);
            module.b().add(broadcastDefinition);
            LoginNavigatorDefinition loginNavigatorDefinition = new LoginNavigatorDefinition(module);
            // This is the only definition with a non-empty qualifier. Consumers must ask for
            // NavigatorInterface with "LOGIN_NAVIGATOR" to get this binding, and an unqualified
            // request does not match it.
            hb.a_2 navigatorDefinition = new hb.a_2("LOGIN_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, null, factory, false, false, null, loginNavigatorDefinition, 140, null);
            module.b().add(navigatorDefinition);
        }

        @Override
        public Object invoke(Object o) {
            // Module-building entry point. It delegates to defineModule and returns Unit because
            // Function1 must return a value.
            defineModule((gb.a_2) o);
            return Unit.INSTANCE;
        }

        /**
         * Builds LoginViewModel. Its first two constructor values come from the caller's
         * parameters, and the rest are resolved from the container.
         */
        static final class LoginStateDefinition extends Lambda<LoginViewModel> implements Function1<ab.a_2, LoginViewModel> {
            final /* synthetic */ gb.a_2 $this_module;

            LoginStateDefinition(gb.a_2 moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final LoginViewModel invoke(ab.a_2 arguments) {
                Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
                // Positional parameters: the first is taken as an ErrorCode and the second as a
                // NavigationWrapper. If a caller passes them in the other order, the casts fail
                // with ClassCastException.
                ErrorCode errorCode = (ErrorCode) arguments.a();
                NavigationWrapper navigationWrapper = (NavigationWrapper) arguments.b();
                gb.a_2 moduleDefinition = this.$this_module;
                Function0 forwardFactory = ab.b_2.a();
                // Both scenarios are requested under "LOGIN_SCOPE". That keeps them consistent
                // with the scoped definitions registered in defineModule.
                db.b_2 el$iv = moduleDefinition.c().e("LOGIN_SCOPE");
                ya.c_2 $this$resolve$iv = moduleDefinition.c().b();
                KClass kClass$iv = Reflection.getOrCreateKotlinClass(LoginScenario.class);
                ya.d_2 request$iv = new ya.d_2("", kClass$iv, el$iv, forwardFactory);
                Object instance$iv = $this$resolve$iv.n(request$iv);
                LoginScenario loginScenario = (LoginScenario) instance$iv;
                gb.a_2 moduleDefinition2 = this.$this_module;
                Function0 forwardFactory2 = ab.b_2.a();
                db.b_2 el$iv2 = moduleDefinition2.c().e("LOGIN_SCOPE");
                ya.c_2 $this$resolve$iv2 = moduleDefinition2.c().b();
                KClass kClass$iv2 = Reflection.getOrCreateKotlinClass(SkipLoginScenario.class);
                ya.d_2 request$iv2 = new ya.d_2("", kClass$iv2, el$iv2, forwardFactory2);
                Object instance$iv2 = $this$resolve$iv2.n(request$iv2);
                SkipLoginScenario skipLoginScenario = (SkipLoginScenario) instance$iv2;
                gb.a_2 moduleDefinition3 = this.$this_module;
                Function0 forwardFactory3 = ab.b_2.a();
                ya.c_2 $this$resolve$iv3 = moduleDefinition3.c().b();
                KClass kClass$iv3 = Reflection.getOrCreateKotlinClass(SessionStorage.class);
                // A null scope qualifier means SessionStorage, BroadcastReLoginUseCase and
                // ConfigHolder are looked up without "LOGIN_SCOPE". They must therefore be
                // registered in some module outside this scope.
                ya.d_2 request$iv3 = new ya.d_2("", kClass$iv3, null, forwardFactory3);
                Object instance$iv3 = $this$resolve$iv3.n(request$iv3);
                SessionStorage sessionStorage = (SessionStorage) instance$iv3;
                gb.a_2 moduleDefinition4 = this.$this_module;
                Function0 forwardFactory4 = ab.b_2.a();
                ya.c_2 $this$resolve$iv4 = moduleDefinition4.c().b();
                KClass kClass$iv4 = Reflection.getOrCreateKotlinClass(BroadcastReLoginUseCase.class);
                ya.d_2 request$iv4 = new ya.d_2("", kClass$iv4, null, forwardFactory4);
                Object instance$iv4 = $this$resolve$iv4.n(request$iv4);
                BroadcastReLoginUseCase broadcastReLoginUseCase = (BroadcastReLoginUseCase) instance$iv4;
                gb.a_2 moduleDefinition5 = this.$this_module;
                Function0 forwardFactory5 = ab.b_2.a();
                ya.c_2 $this$resolve$iv5 = moduleDefinition5.c().b();
                KClass kClass$iv5 = Reflection.getOrCreateKotlinClass(ConfigHolder.class);
                ya.d_2 request$iv5 = new ya.d_2("", kClass$iv5, null, forwardFactory5);
                Object instance$iv5 = $this$resolve$iv5.n(request$iv5);
                // Argument order must match the LoginViewModel constructor. errorCode and
                // navigationWrapper sit between the resolved dependencies rather than at the end.
                return new LoginViewModel(loginScenario, skipLoginScenario, sessionStorage, broadcastReLoginUseCase, errorCode, navigationWrapper, (ConfigHolder) instance$iv5);
            }
        }

        /**
         * Creates LoginScenario for the Scope definition. It reuses the scoped
         * LoadApiCredentialsUseCase and resolves the other six dependencies without a scope.
         */
        static final class LoginSessionDefinition extends Lambda<LoginScenario> implements Function1<ab.a_2, LoginScenario> {
            final /* synthetic */ gb.a_2 $this_module;

            LoginSessionDefinition(gb.a_2 moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final LoginScenario invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                gb.a_2 moduleDefinition = this.$this_module;
                Function0 factory = ab.b_2.a();
                // LoadApiCredentialsUseCase is registered only with the Scope kind under
                // "LOGIN_SCOPE", so it is requested with that scope qualifier.
                db.b_2 scope = moduleDefinition.c().e("LOGIN_SCOPE");
                ya.c_2 resolver = moduleDefinition.c().b();
                KClass kClass = Reflection.getOrCreateKotlinClass(LoadApiCredentialsUseCase.class);
                ya.d_2 request = new ya.d_2("", kClass, scope, factory);
                Object instance = resolver.n(request);
                LoadApiCredentialsUseCase loadApiCredentialsUseCase = (LoadApiCredentialsUseCase) instance;
                gb.a_2 moduleDefinition2 = this.$this_module;
                Function0 factory2 = ab.b_2.a();
                ya.c_2 resolver2 = moduleDefinition2.c().b();
                KClass kClass2 = Reflection.getOrCreateKotlinClass(CredentialsSaver.class);
                ya.d_2 request2 = new ya.d_2("", kClass2, null, factory2);
                Object instance2 = resolver2.n(request2);
                CredentialsSaver credentialsSaver = (CredentialsSaver) instance2;
                gb.a_2 moduleDefinition3 = this.$this_module;
                Function0 factory3 = ab.b_2.a();
                ya.c_2 resolver3 = moduleDefinition3.c().b();
                KClass kClass3 = Reflection.getOrCreateKotlinClass(SessionStorage.class);
                ya.d_2 request3 = new ya.d_2("", kClass3, null, factory3);
                Object instance3 = resolver3.n(request3);
                SessionStorage sessionStorage = (SessionStorage) instance3;
                gb.a_2 moduleDefinition4 = this.$this_module;
                Function0 factory4 = ab.b_2.a();
                ya.c_2 resolver4 = moduleDefinition4.c().b();
                KClass kClass4 = Reflection.getOrCreateKotlinClass(NotificationHandler.class);
                ya.d_2 request4 = new ya.d_2("", kClass4, null, factory4);
                Object instance4 = resolver4.n(request4);
                NotificationHandler notificationHandler = (NotificationHandler) instance4;
                gb.a_2 moduleDefinition5 = this.$this_module;
                Function0 factory5 = ab.b_2.a();
                ya.c_2 resolver5 = moduleDefinition5.c().b();
                KClass kClass5 = Reflection.getOrCreateKotlinClass(FingerprintService.class);
                ya.d_2 request5 = new ya.d_2("", kClass5, null, factory5);
                Object instance5 = resolver5.n(request5);
                FingerprintService fingerprintService = (FingerprintService) instance5;
                gb.a_2 moduleDefinition6 = this.$this_module;
                Function0 factory6 = ab.b_2.a();
                ya.c_2 resolver6 = moduleDefinition6.c().b();
                KClass kClass6 = Reflection.getOrCreateKotlinClass(PinService.class);
                ya.d_2 request6 = new ya.d_2("", kClass6, null, factory6);
                Object instance6 = resolver6.n(request6);
                PinService pinService = (PinService) instance6;
                gb.a_2 moduleDefinition7 = this.$this_module;
                Function0 factory7 = ab.b_2.a();
                ya.c_2 resolver7 = moduleDefinition7.c().b();
                KClass kClass7 = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
                ya.d_2 request7 = new ya.d_2("", kClass7, null, factory7);
                Object instance7 = resolver7.n(request7);
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) instance7;
                // Constructor order must stay in step with LoginScenario: credentials use case,
                // saver, storage, notifications, fingerprint, PIN, analytics.
                return new LoginScenario(loadApiCredentialsUseCase, credentialsSaver, sessionStorage, notificationHandler, fingerprintService, pinService, analyticsTracker);
            }
        }

        /**
         * Creates SkipLoginScenario. All four dependencies are resolved without a scope qualifier,
         * and the parameter list is not read.
         */
        static final class LoginScopeDefinition extends Lambda<SkipLoginScenario> implements Function1<ab.a_2, SkipLoginScenario> {
            final /* synthetic */ gb.a_2 $this_module;

            LoginScopeDefinition(gb.a_2 moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final SkipLoginScenario invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                gb.a_2 moduleDefinition = this.$this_module;
                Function0 factory = ab.b_2.a();
                ya.c_2 resolver = moduleDefinition.c().b();
                KClass kClass = Reflection.getOrCreateKotlinClass(SessionStorage.class);
                ya.d_2 request = new ya.d_2("", kClass, null, factory);
                Object instance = resolver.n(request);
                SessionStorage sessionStorage = (SessionStorage) instance;
                gb.a_2 moduleDefinition2 = this.$this_module;
                Function0 factory2 = ab.b_2.a();
                ya.c_2 resolver2 = moduleDefinition2.c().b();
                KClass kClass2 = Reflection.getOrCreateKotlinClass(PinService.class);
                ya.d_2 request2 = new ya.d_2("", kClass2, null, factory2);
                Object instance2 = resolver2.n(request2);
                PinService pinService = (PinService) instance2;
                gb.a_2 moduleDefinition3 = this.$this_module;
                Function0 factory3 = ab.b_2.a();
                ya.c_2 resolver3 = moduleDefinition3.c().b();
                KClass kClass3 = Reflection.getOrCreateKotlinClass(NotificationHandler.class);
                ya.d_2 request3 = new ya.d_2("", kClass3, null, factory3);
                Object instance3 = resolver3.n(request3);
                NotificationHandler notificationHandler = (NotificationHandler) instance3;
                gb.a_2 moduleDefinition4 = this.$this_module;
                Function0 factory4 = ab.b_2.a();
                ya.c_2 resolver4 = moduleDefinition4.c().b();
                KClass kClass4 = Reflection.getOrCreateKotlinClass(FingerprintService.class);
                ya.d_2 request4 = new ya.d_2("", kClass4, null, factory4);
                Object instance4 = resolver4.n(request4);
                FingerprintService fingerprintService = (FingerprintService) instance4;
                // Argument order must match SkipLoginScenario, which takes PinService before
                // NotificationHandler. That is the reverse of how LoginScenario orders the two.
                return new SkipLoginScenario(sessionStorage, pinService, notificationHandler, fingerprintService);
            }
        }

        /**
         * Creates LoadApiCredentialsUseCase from an AuthRepository resolved without a scope.
         * Because the definition is scoped, one instance is shared within "LOGIN_SCOPE".
         */
        static final class LoginFlowDefinition extends Lambda<LoadApiCredentialsUseCase> implements Function1<ab.a_2, LoadApiCredentialsUseCase> {
            final /* synthetic */ gb.a_2 $this_module;

            LoginFlowDefinition(gb.a_2 moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final LoadApiCredentialsUseCase invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                gb.a_2 moduleDefinition = this.$this_module;
                Function0 factory = ab.b_2.a();
                ya.c_2 resolver = moduleDefinition.c().b();
                KClass kClass = Reflection.getOrCreateKotlinClass(AuthRepository.class);
                ya.d_2 request = new ya.d_2("", kClass, null, factory);
                Object instance = resolver.n(request);
                AuthRepository authRepository = (AuthRepository) instance;
                return new LoadApiCredentialsUseCase(authRepository);
            }
        }

        /**
         * Creates a new BroadcastReLoginUseCase on every request, since it is registered as a
         * Factory, wrapping the resolved ReLoginBroadcast.
         */
        static final class LoginNavDefinition extends Lambda<BroadcastReLoginUseCase> implements Function1<ab.a_2, BroadcastReLoginUseCase> {
            final /* synthetic */ gb.a_2 $this_module;

            LoginNavDefinition(gb.a_2 moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final BroadcastReLoginUseCase invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                gb.a_2 moduleDefinition = this.$this_module;
                Function0 factory = ab.b_2.a();
                ya.c_2 resolver = moduleDefinition.c().b();
                KClass kClass = Reflection.getOrCreateKotlinClass(ReLoginBroadcast.class);
                ya.d_2 request = new ya.d_2("", kClass, null, factory);
                Object instance = resolver.n(request);
                ReLoginBroadcast reLoginBroadcast = (ReLoginBroadcast) instance;
                return new BroadcastReLoginUseCase(reLoginBroadcast);
            }
        }

        /**
         * Supplies the "LOGIN_NAVIGATOR" binding. The resolved Navigator is wrapped in a
         * NavigationHandler, which is returned as NavigatorInterface.
         */
        static final class LoginNavigatorDefinition extends Lambda<NavigatorInterface> implements Function1<ab.a_2, NavigatorInterface> {
            final /* synthetic */ gb.a_2 $this_module;

            LoginNavigatorDefinition(gb.a_2 moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public final NavigatorInterface invoke(ab.a_2 it) {
                Intrinsics.checkNotNullParameter(it, "it");
                gb.a_2 moduleDefinition = this.$this_module;
                Function0 factory = ab.b_2.a();
                ya.c_2 resolver = moduleDefinition.c().b();
                KClass kClass = Reflection.getOrCreateKotlinClass(Navigator.class);
                ya.d_2 request = new ya.d_2("", kClass, null, factory);
                Object instance = resolver.n(request);
                Navigator navigator = (Navigator) instance;
                return new NavigationHandler(navigator);
            }
        }
    }
}
