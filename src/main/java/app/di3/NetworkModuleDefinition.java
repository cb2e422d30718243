/*
 * Registers the networking and article-related dependencies with an injection module. Each
 * BeanDefinition pairs a name and class with a lambda that builds the object, pulling its own
 * dependencies from the module's instance resolver when it runs. Two HTTP client variants feed
 * three Retrofit variants: "BASE_HTTP_CLIENT" carries only the app-settings headers, while
 * "HTTP_CLIENT" puts the AuthorizationInterceptor in front of them. The API interfaces are created
 * from "RETROFIT", which sits on "HTTP_CLIENT". buildHttpClient and buildRetrofit hold the shared
 * construction steps, and invoke is the entry point that runs define against a module.
 */
package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import com.google.gson.Gson;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import app.articles.api.ArticlesApi;
import appsettings.ApiConfig;
import selvolix.ArticleConverter;
import selvolix.ArticleMapper;
import articles.ArticleRepository;
import articles.ArticleRepositoryImpl;
import articles.FrescoImageLoader;
import app.articles.PushNotificationsRepositoryImpl;
import articles.ImageLoader;
import app.articles.PushNotificationsRepository;
import app.auth.interceptors.AuthorizationInterceptor;
import navigation.errors.ErrorHandler;
import navigation.errors.NavigationErrorHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Interceptor;
import app.crypto.StringCipher;
import app.push.PushHandler;
import app.push.PushNotificationHandler;
import appsettings.PushTokenStorage;
import data.local.LocalDataRepository;
import app.notification2.NotificationHandler;
import retrofit2.Retrofit;
import app.ui.extensions.RxSchedulers;
import requests.api.RequestsApi;
import app.validation.ContentValidator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Singleton function object handed to the module builder; it holds no state, so all registration
 * work happens in define on the module it receives.
 */
final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    NetworkModuleDefinition() {
        super(1);
    }

    /**
     * Adds every definition to module.getDefinitions() in one pass without building anything. Each
     * lambda captures module and resolves its dependencies only when it is itself invoked, so a
     * definition may name one registered further down, as ArticlesApi does with "RETROFIT".
     */
    public final void define(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Most entries use singleKind; factoryKind is used only for "BASE_RETROFIT",
        // "RETROFIT_FACTORY" and "BASE_HTTP_CLIENT".
        DefinitionKind singleKind = DefinitionKind.Single;
        DefinitionKind factoryKind = DefinitionKind.Factory;

        // The empty name matches the lookup with an empty name that the ArticleRepository lambda
        // uses to fetch this API.
        BeanDefinition<ArticlesApi> apiService = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticlesApi.class), null, null, singleKind, false, false, null, (Function1<Arguments, ArticlesApi>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // Built from the "RETROFIT" instance, so its calls pass through "HTTP_CLIENT" and its
            // AuthorizationInterceptor; switching to "BASE_RETROFIT" would drop that interceptor.
            Object object = ((Retrofit) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, ArgumentsKt.factory()))).create(ArticlesApi.class);
            Intrinsics.checkNotNullExpressionValue(object, "get<Retrofit>(name = RET\u2026Api::class.java\n        )");
            return (ArticlesApi) object;
        }, 140, null);
        module.getDefinitions().add(apiService);

        // The requests API goes through the authorized "RETROFIT" too.
        BeanDefinition<RequestsApi> requestsApi = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RequestsApi.class), null, null, singleKind, false, false, null, (Function1<Arguments, RequestsApi>) it -> {
            Retrofit retrofit = (Retrofit) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, ArgumentsKt.factory()));
            return retrofit.create(RequestsApi.class);
        }, 140, null);
        module.getDefinitions().add(requestsApi);

        // Pairs the client without the AuthorizationInterceptor with ApiConfig's base URL, because
        // buildRetrofit receives null for the URL.
        BeanDefinition<Retrofit> baseRetrofit = new BeanDefinition<>("BASE_RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, factoryKind, false, false, null, (Function1<Arguments, Retrofit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Object object = module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BASE_HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ArgumentsKt.factory()));
            return NetworkModuleDefinition.buildRetrofit(module, (OkHttpClient) object, null);
        }, 140, null);
        module.getDefinitions().add(baseRetrofit);

        // Pairs the authorized "HTTP_CLIENT" with ApiConfig's base URL; passing null for baseUrl
        // is what selects that fallback.
        BeanDefinition<Retrofit> retrofit = new BeanDefinition<>("RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, singleKind, false, false, null, (Function1<Arguments, Retrofit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Object object = module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ArgumentsKt.factory()));
            return NetworkModuleDefinition.buildRetrofit(module, (OkHttpClient) object, null);
        }, 140, null);
        module.getDefinitions().add(retrofit);

        // The base URL is passed in as the first definition parameter.
        BeanDefinition<Retrofit> retrofitWithUrl = new BeanDefinition<>("RETROFIT_FACTORY", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, factoryKind, false, false, null, (Function1<Arguments, Retrofit>) it -> {
            Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
            // The first definition argument is cast to String. A non-String value fails here with
            // ClassCastException, while a null one makes buildRetrofit fall back to ApiConfig's
            // base URL, giving the same setup as "RETROFIT".
            String baseUrl = (String) it.first();
            Object object = module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ArgumentsKt.factory()));
            return NetworkModuleDefinition.buildRetrofit(module, (OkHttpClient) object, baseUrl);
        }, 140, null);
        module.getDefinitions().add(retrofitWithUrl);

        // An empty interceptor list means only the app-settings header interceptor is installed,
        // so requests from this client get nothing from AuthorizationInterceptor.
        BeanDefinition<OkHttpClient> baseHttpClient = new BeanDefinition<>("BASE_HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, factoryKind, false, false, null, (Function1<Arguments, OkHttpClient>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return NetworkModuleDefinition.buildHttpClient(module, CollectionsKt.emptyList());
        }, 140, null);
        module.getDefinitions().add(baseHttpClient);

        BeanDefinition<OkHttpClient> httpClient = new BeanDefinition<>("HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, singleKind, false, false, null, (Function1<Arguments, OkHttpClient>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // The authorization interceptor is resolved here and placed alone in the list, so it
            // runs before the app-settings header interceptor that buildHttpClient appends.
            Object object = module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, ArgumentsKt.factory()));
            return NetworkModuleDefinition.buildHttpClient(module, CollectionsKt.listOf((AuthorizationInterceptor) object));
        }, 140, null);
        module.getDefinitions().add(httpClient);

        // One Gson definition is shared: buildRetrofit hands it to the converter factory, and
        // PushHandler receives it directly.
        BeanDefinition<Gson> gson = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Gson.class), null, null, singleKind, false, false, null, (Function1<Arguments, Gson>) GsonFactory.INSTANCE, 140, null);
        module.getDefinitions().add(gson);

        // ArticleRepository and PushHandler both resolve this same entry by class with an empty
        // name.
        BeanDefinition<RxSchedulers> rxSchedulers = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, null, singleKind, false, false, null, (Function1<Arguments, RxSchedulers>) SchedulersFactory.INSTANCE, 140, null);
        module.getDefinitions().add(rxSchedulers);

        // Gathers five dependencies by class with empty names and passes them to
        // ArticleRepositoryImpl in constructor order; the ArticlesApi here is the one built on
        // "RETROFIT" above.
        BeanDefinition<ArticleRepository> articleRepository = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, null, singleKind, false, false, null, (Function1<Arguments, ArticleRepository>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));
            StringCipher encryptor = (StringCipher) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(StringCipher.class), null, ArgumentsKt.factory()));
            ArticlesApi articlesApi = (ArticlesApi) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticlesApi.class), null, ArgumentsKt.factory()));
            ArticleConverter converter = (ArticleConverter) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleConverter.class), null, ArgumentsKt.factory()));
            RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, ArgumentsKt.factory()));
            return new ArticleRepositoryImpl(context, encryptor, articlesApi, converter, schedulers);
        }, 140, null);
        module.getDefinitions().add(articleRepository);

        // ArticleConverter is bound to ArticleMapper, built around the ContentValidator registered
        // just below.
        BeanDefinition<ArticleConverter> articleConverter = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleConverter.class), null, null, singleKind, false, false, null, (Function1<Arguments, ArticleConverter>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            ContentValidator validator = (ContentValidator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ContentValidator.class), null, ArgumentsKt.factory()));
            return new ArticleMapper(validator);
        }, 140, null);
        module.getDefinitions().add(articleConverter);

        // This one ContentValidator definition serves both ArticleMapper and PushHandler.
        BeanDefinition<ContentValidator> contentValidator = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ContentValidator.class), null, null, singleKind, false, false, null, (Function1<Arguments, ContentValidator>) ContentValidatorFactory.INSTANCE, 140, null);
        module.getDefinitions().add(contentValidator);

        // Registered with the name "BASE_ERROR_HANDLER" rather than the empty name the other
        // non-client entries use; the handler wraps the resolved Navigator.
        BeanDefinition<ErrorHandler> errorHandler = new BeanDefinition<>("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, null, singleKind, false, false, null, (Function1<Arguments, ErrorHandler>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory()));
            return new NavigationErrorHandler(navigator);
        }, 140, null);
        module.getDefinitions().add(errorHandler);

        // Resolving PushHandler pulls in PushNotificationsRepository, which in turn needs
        // ArticleRepository. None of these depends back on PushHandler, so the chain has no cycle.
        BeanDefinition<PushHandler> pushHandler = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PushHandler.class), null, null, singleKind, false, false, null, (Function1<Arguments, PushHandler>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            PushNotificationsRepository appRepository = (PushNotificationsRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class), null, ArgumentsKt.factory()));
            ContentValidator validator = (ContentValidator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ContentValidator.class), null, ArgumentsKt.factory()));
            ArticleConverter converter = (ArticleConverter) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleConverter.class), null, ArgumentsKt.factory()));
            NotificationHandler appStorage = (NotificationHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(NotificationHandler.class), null, ArgumentsKt.factory()));
            Gson gsonInstance = (Gson) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson.class), null, ArgumentsKt.factory()));
            RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, ArgumentsKt.factory()));
            return new PushNotificationHandler(appRepository, validator, converter, appStorage, gsonInstance, schedulers);
        }, 140, null);
        module.getDefinitions().add(pushHandler);

        BeanDefinition<ImageLoader> imageLoader = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null, singleKind, false, false, null, (Function1<Arguments, ImageLoader>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));
            // Images are fetched through "BASE_HTTP_CLIENT", so image requests carry the
            // app-settings headers but nothing from AuthorizationInterceptor.
            OkHttpClient client = (OkHttpClient) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("BASE_HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ArgumentsKt.factory()));
            return new FrescoImageLoader(context, client);
        }, 140, null);
        module.getDefinitions().add(imageLoader);

        // Combines the article repository, LocalDataRepository and PushTokenStorage into
        // PushNotificationsRepositoryImpl.
        BeanDefinition<PushNotificationsRepository> pushNotificationsRepository = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class), null, null, singleKind, false, false, null, (Function1<Arguments, PushNotificationsRepository>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            ArticleRepository articles = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, ArgumentsKt.factory()));
            LocalDataRepository database = (LocalDataRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, ArgumentsKt.factory()));
            PushTokenStorage pushTokenStorage = (PushTokenStorage) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PushTokenStorage.class), null, ArgumentsKt.factory()));
            return new PushNotificationsRepositoryImpl(articles, database, pushTokenStorage);
        }, 140, null);
        module.getDefinitions().add(pushNotificationsRepository);
    }

    /**
     * ApiConfig is resolved once per built client, but the header lambda keeps the reference and
     * calls its getters again on every request, so the values are not frozen at build time.
     */
    private static final OkHttpClient buildHttpClient(ModuleDefinition module, List<? extends Interceptor> interceptors) {
        Object object = module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ApiConfig.class), null, ArgumentsKt.factory()));
        final ApiConfig appSettingsStorage = (ApiConfig) object;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they were added, so callers set
        // precedence through list order.
        Iterator<? extends Interceptor> iterator = interceptors.iterator();
        while (iterator.hasNext()) {
            builder.addInterceptor(iterator.next());
        }
        // Added after the caller's interceptors, so it runs last before the request goes on. For
        // "HTTP_CLIENT", the order is AuthorizationInterceptor first, then this one.
        builder.addInterceptor(chain -> addAppSettingsHeaders(appSettingsStorage, chain));
        // Connect, read and write each time out after 30 seconds for every client this method
        // builds.
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);

        OkHttpClient httpClient = builder.build();
        Intrinsics.checkNotNullExpressionValue(httpClient, "okHttpClientBuilder.build()");
        return httpClient;
    }

    // Adds the localization and client API headers from the app settings to every request.
    private static final Response addAppSettingsHeaders(ApiConfig appSettingsStorage, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(appSettingsStorage, "$appSettingsStorage");
        // header() replaces any value of the same name already on the request, so these three
        // settings override any earlier interceptor that set those names.
        return chain.proceed(chain.request().newBuilder()
                .header("Localization", appSettingsStorage.getLanguage())
                .header("client-api-key", appSettingsStorage.getApiKey())
                .header("client-api-name", appSettingsStorage.getApiName()).build());
    }

    /**
     * Builds a Retrofit that adapts calls to RxJava2 types and converts bodies with the shared
     * Gson. A null baseUrl means ApiConfig's base URL is used, so only "RETROFIT_FACTORY" supplies
     * its own.
     */
    static final Retrofit buildRetrofit(ModuleDefinition module, OkHttpClient httpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder = builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder = builder.addConverterFactory(GsonConverterFactory.create((Gson) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson.class), null, ArgumentsKt.factory()))));
        // ApiConfig is resolved only on this path; with an explicit URL it is never looked up.
        if (baseUrl == null) {
            Object object = module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ApiConfig.class), null, ArgumentsKt.factory()));
            baseUrl = ((ApiConfig) object).getBaseUrl();
        }

        // Retrofit rejects a base URL whose path does not end in "/" with an
        // IllegalArgumentException, so both ApiConfig's value and any factory argument must end
        // that way.
        builder = builder.baseUrl(baseUrl);
        builder = builder.client(httpClient);

        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .a\u2026ent)\n            .build()");
        return retrofit;
    }

    /**
     * Entry point for the module builder: casts the argument to ModuleDefinition, which throws
     * ClassCastException for any other type, runs define, and returns Unit because the result
     * carries no data.
     */
    @Override
    public Object invoke(Object module) {
        define((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
