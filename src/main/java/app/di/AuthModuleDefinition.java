/*
 * Registers the authentication and credential beans with the dependency container. When the module
 * builder calls invoke on the shared instance, defineModule appends thirteen BeanDefinitions to
 * the module's list. Each is keyed by a Kotlin class with an empty qualifier and paired with a
 * factory that captures that same ModuleDefinition. Four are Single: credential storage, the local
 * credentials repository, the re-login broadcast and the authorization interceptor. The other nine
 * are Factory. ContextGatewayFactory, RetrofitServiceFactory, CallerServiceFactory and
 * ConfigFactory look up their own dependencies through the module's context only inside invoke, so
 * their wiring happens at lookup time rather than here.
 */
package app.di;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import module.ModuleDefinition;
import auth.api.AuthApi;

import app.auth.CredentialsLoader;
import app.auth.CredentialsProvider;
import app.auth.CredentialsSaver;
import app.auth.ReLoginReceiver;

import veldafen.RefreshAndSaveApiCredentialsScenario;

import config.ConfigHolder;

import app.auth.credentials.ApiCredentialsRemoteDataSource;

import app.auth2.ApiCredentialsStorage;

import app.auth.interceptors.AuthorizationInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import broadcast.ReLoginBroadcast;

import app.storage2.ApiCredentialsLocalRepository;
import app.storage2.ApiCredentialsRepository;

/**
 * Serves as the body of the auth module: a one-argument Kotlin lambda that receives the
 * ModuleDefinition and fills it.
 */
final class AuthModuleDefinition extends Lambda implements Function1 {

    /**
     * Holds no state, so this single instance is reused; ModulesKt hands it to module$default as
     * the module body.
     */
    public final static AuthModuleDefinition INSTANCE = new AuthModuleDefinition();

    AuthModuleDefinition() {
        // The arity of 1 matches Function1, the one-argument form the builder calls through
        // invoke.
        super(1);
    }

    /**
     * Adds definitions in a fixed order, but that order is not what lets one bean use another. For
     * the storage, API, remote data source and config factories, dependencies are resolved when
     * the factory is invoked, so they only have to be registered before that lookup.
     */
    final public void defineModule(ModuleDefinition moduleDefinition) {
        // The first definition keys storage by the ApiCredentialsStorage interface although
        // ContextGatewayFactory builds ApiCredentialsStorageImpl, so lookups must use the
        // interface; being Single, every lookup gets the same storage object.
        final ModuleDefinition module = moduleDefinition;
        // The trailing 140 is the mask of constructor arguments left at their defaults.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ApiCredentialsStorage.class),
                        null,
                        null,
                        DefinitionKind.Single,
                        false,
                        false,
                        null,
                        new ContextGatewayFactory(moduleDefinition),
                        140, null
                )
        );

        // Keyed by AuthApi; as a Factory, each lookup runs RetrofitServiceFactory and calls
        // Retrofit.create again, so consumers get separate proxies built from whatever Retrofit is
        // registered under BASE_RETROFIT.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(AuthApi.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new RetrofitServiceFactory(moduleDefinition),
                        140, null
                )
        );


        // Registered under the interface type while CallerServiceFactory returns an
        // ApiCredentialsDataSource, so callers must ask for ApiCredentialsRemoteDataSource; asking
        // for the concrete class matches no definition here.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ApiCredentialsRemoteDataSource.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new CallerServiceFactory(moduleDefinition),
                        140, null
                )
        );


        // Kept Single so CredentialsProvider and CredentialsSaver both see the same
        // ApiCredentialsLocalRepository and, through it, the same ApiCredentialsStorage.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ApiCredentialsLocalRepository.class),
                        null,
                        null,
                        DefinitionKind.Single,
                        false,
                        false,
                        null,
                        new ApiCredentialsLocalRepositoryFactory(moduleDefinition),
                        140, null
                )
        );


        // ApiCredentialsRepository is a separate key from ApiCredentialsLocalRepository above, so
        // a lookup of one never hits the other's definition; being Factory, it builds a new object
        // per lookup.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ApiCredentialsRepository.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new ApiCredentialsRepositoryFactory(moduleDefinition),
                        140, null
                )
        );

        // CredentialsProvider, the refresh scenario, CredentialsLoader and CredentialsSaver below
        // are all Factory, so no two lookups share an instance of any of them.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CredentialsProvider.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new CredentialsProviderFactory(moduleDefinition),
                        140, null
                )
        );

        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(RefreshAndSaveApiCredentialsScenario.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new RefreshScenarioFactory(moduleDefinition),
                        140, null
                )
        );

        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CredentialsLoader.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new CredentialsLoaderFactory(moduleDefinition),
                        140, null
                )
        );

        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CredentialsSaver.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new CredentialsSaverFactory(moduleDefinition),
                        140, null
                )
        );

        // ConfigFactory needs only the Context from the container.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ConfigHolder.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new ConfigFactory(moduleDefinition),
                        140, null
                )
        );

        // ReLoginReceiver is Factory while ReLoginBroadcast below is Single: each lookup makes a
        // new receiver, but every lookup of the broadcast returns one shared object.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ReLoginReceiver.class),
                        null,
                        null,
                        DefinitionKind.Factory,
                        false,
                        false,
                        null,
                        new ReLoginReceiverFactory(moduleDefinition),
                        140, null
                )
        );

        // Unlike the other entries, its factory is a shared INSTANCE that is not given the
        // ModuleDefinition.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ReLoginBroadcast.class),
                        null,
                        null,
                        DefinitionKind.Single,
                        false,
                        false,
                        null,
                        ReLoginBroadcastFactory.INSTANCE,
                        140, null
                )
        );

        // Single, so every lookup returns the same interceptor object.
        module.getDefinitions().add(
                new BeanDefinition<>(
                        "",
                        Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class),
                        null,
                        null,
                        DefinitionKind.Single,
                        false,
                        false,
                        null,
                        new AuthorizationInterceptorFactory(moduleDefinition),
                        140, null
                )
        );
    }

    /**
     * Entry point used by the module builder; the argument must be a ModuleDefinition or the cast throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object module) {
        defineModule((ModuleDefinition) module);
        // A Function1 whose Kotlin return type is Unit must still return an object from Java, and
        // Unit.INSTANCE is that value.
        return Unit.INSTANCE;
    }
}
