package app.di;

import auth.api.AuthApi;

import app.auth.CredentialsLoader;
import app.auth.CredentialsProvider;
import app.auth.CredentialsSaver;
import app.auth.ReLoginReceiver;

import veldafen.RefreshCredentialsScenario;

import config.ConfigHolder;

import app.auth.credentials.CallerContract;

import gateway.GatewayContract;

import app.auth.interceptors.AuthorizationInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import relogin.ReLoginBroadcast;

import repository.ApiService;
import repository.AuthRepository;

/**
 * Registers the auth graph. Single entries are shared for the container's life, Factory entries
 * are rebuilt on every lookup. Each factory resolves its dependencies lazily through
 * moduleDefinition, so registration order does not matter, but every resolved type must be
 * registered somewhere before first lookup.
 */
final class AuthModuleDefinition extends Lambda implements Function1 {

    public final static AuthModuleDefinition INSTANCE = new AuthModuleDefinition();

    AuthModuleDefinition() {
        super(1);
    }

    /**
     * Adds one definition per type under the empty qualifier; registering the same type and
     * qualifier twice here would give two competing definitions.
     */
    final public void defineModule(gb.a_2 moduleDefinition) {
        final gb.a_2 module = moduleDefinition;
        // The trailing 140 is the mask of constructor arguments left at their defaults.
        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(GatewayContract.class),
                        null,
                        null,
                        hb.b_2.Single,
                        false,
                        false,
                        null,
                        new ContextGatewayFactory(moduleDefinition),
                        140, null
                )
        );

        // Factory scope means each lookup calls Retrofit.create again, producing a fresh proxy.
        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(AuthApi.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new RetrofitServiceFactory(moduleDefinition),
                        140, null
                )
        );


        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CallerContract.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new CallerServiceFactory(moduleDefinition),
                        140, null
                )
        );


        // Kept Single so CredentialsProvider and CredentialsSaver both see the same ApiService
        // and, through it, the same GatewayContract.
        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ApiService.class),
                        null,
                        null,
                        hb.b_2.Single,
                        false,
                        false,
                        null,
                        new GatewayFactory(moduleDefinition),
                        140, null
                )
        );


        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(AuthRepository.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new AdapterFactory(moduleDefinition),
                        140, null
                )
        );

        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CredentialsProvider.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new ClientFactory(moduleDefinition),
                        140, null
                )
        );

        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(RefreshCredentialsScenario.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new PairClientFactory(moduleDefinition),
                        140, null
                )
        );

        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CredentialsLoader.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new ProviderFactory(moduleDefinition),
                        140, null
                )
        );

        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(CredentialsSaver.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new HolderFactory(moduleDefinition),
                        140, null
                )
        );

        // ConfigFactory ignores the container, so this entry has no dependencies.
        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ConfigHolder.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        ConfigFactory.INSTANCE,
                        140, null
                )
        );

        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ReLoginReceiver.class),
                        null,
                        null,
                        hb.b_2.Factory,
                        false,
                        false,
                        null,
                        new ServiceWrapperFactory(moduleDefinition),
                        140, null
                )
        );

        // Single, so ReLoginReceiver instances built per lookup all share one broadcast object.
        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(ReLoginBroadcast.class),
                        null,
                        null,
                        hb.b_2.Single,
                        false,
                        false,
                        null,
                        EmptyServiceFactory.INSTANCE,
                        140, null
                )
        );

        // Single, so the interceptor holds the provider and refresh scenario it got on first
        // resolution; later Factory instances of those types never reach it.
        module.b().add(
                new hb.a_2<>(
                        "",
                        Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class),
                        null,
                        null,
                        hb.b_2.Single,
                        false,
                        false,
                        null,
                        new CompositeServiceFactory(moduleDefinition),
                        140, null
                )
        );
    }

    /**
     * Entry point used by the module builder; the argument must be a gb.a_2 or the cast throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object p1) {
        defineModule((gb.a_2) p1);
        return Unit.INSTANCE;
    }
}
