package app.di3;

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
import articles.DefaultArticleRepository;
import articles.DefaultImageLoader;
import articles.DefaultPushNotificationsRepository;
import articles.ImageLoader;
import app.articles.PushNotificationsRepository;
import app.auth.interceptors.AuthorizationInterceptor;
import data.AppRepository;
import navigation.errors.ErrorHandler;
import navigation.errors.NavigationErrorHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Interceptor;
import articles.LoginStateProvider;
import notifications.DefaultNotificationHandler;
import app.notification2.NotificationHandler;
import retrofit2.Retrofit;
import app.ui.extensions.RxSchedulers;
import storage.AppStorage;
import app.validation.ContentValidator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    NetworkModuleDefinition() {
        super(1);
    }

    public final void define(gb.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        hb.b_2 singleKind = hb.b_2.Single;
        hb.b_2 factoryKind = hb.b_2.Factory;

        // Single: one ArticlesApi per container, created from the Retrofit registered under
        // "RETROFIT", so its requests carry the authorization interceptor.
        hb.a_2<ArticlesApi> apiService = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticlesApi.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, ArticlesApi>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Object object = ((Retrofit) $this$module.c().b().n(new ya.d_2("RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, ab.b_2.a()))).create(ArticlesApi.class);
            Intrinsics.checkNotNullExpressionValue(object, "get<Retrofit>(name = RET\u2026Api::class.java\n        )");
            return (ArticlesApi) object;
        }, 140, null);
        $this$module.b().add(apiService);

        // Factory: each lookup builds a new Retrofit on "BASE_HTTP_CLIENT", which has no
        // authorization interceptor, and uses the configured base URL.
        hb.a_2<Retrofit> baseRetrofit = new hb.a_2<>("BASE_RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, factoryKind, false, false, null, (Function1<ab.a_2, Retrofit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Object object = $this$module.c().b().n(new ya.d_2("BASE_HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ab.b_2.a()));
            return NetworkModuleDefinition.buildRetrofit($this$module, (OkHttpClient) object, null);
        }, 140, null);
        $this$module.b().add(baseRetrofit);

        // Single Retrofit on the authorized "HTTP_CLIENT"; a null base URL makes buildRetrofit
        // read it from ApiConfig.
        hb.a_2<Retrofit> retrofit = new hb.a_2<>("RETROFIT", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, Retrofit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Object object = $this$module.c().b().n(new ya.d_2("HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ab.b_2.a()));
            return NetworkModuleDefinition.buildRetrofit($this$module, (OkHttpClient) object, null);
        }, 140, null);
        $this$module.b().add(retrofit);

        // The base URL is passed in as the first definition parameter.
        hb.a_2<Retrofit> retrofitWithUrl = new hb.a_2<>("RETROFIT_FACTORY", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, factoryKind, false, false, null, (Function1<ab.a_2, Retrofit>) it -> {
            Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
            // Lookups must pass the URL string as the first parameter, or this cast or the build
            // will fail.
            String baseUrl = (String) it.a();
            Object object = $this$module.c().b().n(new ya.d_2("HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ab.b_2.a()));
            return NetworkModuleDefinition.buildRetrofit($this$module, (OkHttpClient) object, baseUrl);
        }, 140, null);
        $this$module.b().add(retrofitWithUrl);

        // Factory: every lookup builds a separate client with only the settings-header interceptor
        // and no authorization.
        hb.a_2<OkHttpClient> baseHttpClient = new hb.a_2<>("BASE_HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, factoryKind, false, false, null, (Function1<ab.a_2, OkHttpClient>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return NetworkModuleDefinition.buildHttpClient($this$module, CollectionsKt.emptyList());
        }, 140, null);
        $this$module.b().add(baseHttpClient);

        // Single authorized client; the AuthorizationInterceptor is added before the
        // settings-header interceptor.
        hb.a_2<OkHttpClient> httpClient = new hb.a_2<>("HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, OkHttpClient>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Object object = $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, ab.b_2.a()));
            return NetworkModuleDefinition.buildHttpClient($this$module, CollectionsKt.listOf((AuthorizationInterceptor) object));
        }, 140, null);
        $this$module.b().add(httpClient);

        // One shared JSON instance, used by both Retrofit converters and the notification handler.
        hb.a_2<Gson> gson = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(Gson.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, Gson>) GsonFactory.INSTANCE, 140, null);
        $this$module.b().add(gson);

        hb.a_2<RxSchedulers> rxSchedulers = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, RxSchedulers>) DefaultConverterFactory.INSTANCE, 140, null);
        $this$module.b().add(rxSchedulers);

        hb.a_2<ArticleRepository> articleRepository = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, ArticleRepository>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = (Context) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Context.class), null, ab.b_2.a()));
            LoginStateProvider loginStateProvider = (LoginStateProvider) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(LoginStateProvider.class), null, ab.b_2.a()));
            ArticlesApi articlesApi = (ArticlesApi) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticlesApi.class), null, ab.b_2.a()));
            ArticleConverter converter = (ArticleConverter) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleConverter.class), null, ab.b_2.a()));
            RxSchedulers schedulers = (RxSchedulers) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, ab.b_2.a()));
            return new DefaultArticleRepository(context, loginStateProvider, articlesApi, converter, schedulers);
        }, 140, null);
        $this$module.b().add(articleRepository);

        hb.a_2<ArticleConverter> articleConverter = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ArticleConverter.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, ArticleConverter>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            ContentValidator validator = (ContentValidator) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ContentValidator.class), null, ab.b_2.a()));
            return new ArticleMapper(validator);
        }, 140, null);
        $this$module.b().add(articleConverter);

        hb.a_2<ContentValidator> contentValidator = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ContentValidator.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, ContentValidator>) LocalDataSourceFactory.INSTANCE, 140, null);
        $this$module.b().add(contentValidator);

        // Registered under the name "BASE_ERROR_HANDLER", so an unnamed ErrorHandler lookup will
        // not find it.
        hb.a_2<ErrorHandler> errorHandler = new hb.a_2<>("BASE_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, ErrorHandler>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            w9.f_2 navigator = (w9.f_2) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(w9.f_2.class), null, ab.b_2.a()));
            return new NavigationErrorHandler(navigator);
        }, 140, null);
        $this$module.b().add(errorHandler);

        hb.a_2<NotificationHandler> notificationHandler = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(NotificationHandler.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, NotificationHandler>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            AppRepository appRepository = (AppRepository) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(AppRepository.class), null, ab.b_2.a()));
            ContentValidator validator = (ContentValidator) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ContentValidator.class), null, ab.b_2.a()));
            ArticleConverter converter = (ArticleConverter) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleConverter.class), null, ab.b_2.a()));
            AppStorage appStorage = (AppStorage) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(AppStorage.class), null, ab.b_2.a()));
            Gson gsonInstance = (Gson) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Gson.class), null, ab.b_2.a()));
            RxSchedulers schedulers = (RxSchedulers) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, ab.b_2.a()));
            return new DefaultNotificationHandler(appRepository, validator, converter, appStorage, gsonInstance, schedulers);
        }, 140, null);
        $this$module.b().add(notificationHandler);

        // Uses the unauthorized "BASE_HTTP_CLIENT", so image requests carry only the settings
        // headers; each loader gets a fresh client.
        hb.a_2<ImageLoader> imageLoader = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, ImageLoader>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = (Context) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Context.class), null, ab.b_2.a()));
            OkHttpClient client = (OkHttpClient) $this$module.c().b().n(new ya.d_2("BASE_HTTP_CLIENT", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ab.b_2.a()));
            return new DefaultImageLoader(context, client);
        }, 140, null);
        $this$module.b().add(imageLoader);

        hb.a_2<PushNotificationsRepository> pushNotificationsRepository = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class), null, null, singleKind, false, false, null, (Function1<ab.a_2, PushNotificationsRepository>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = (Context) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Context.class), null, ab.b_2.a()));
            return new DefaultPushNotificationsRepository(context);
        }, 140, null);
        $this$module.b().add(pushNotificationsRepository);
    }

    /**
     * Builds a client whose given interceptors run in list order, followed by the settings-header
     * interceptor. Connect, read and write timeouts are each 30 seconds.
     */
    private static final OkHttpClient buildHttpClient(gb.a_2 $this$module, List<? extends Interceptor> interceptors) {
        Object object = $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ApiConfig.class), null, ab.b_2.a()));
        // ApiConfig is read once, when the client is built; the header interceptor below keeps
        // this instance and asks it for values on every request.
        final ApiConfig appSettingsStorage = (ApiConfig) object;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Iterator<? extends Interceptor> iterator = interceptors.iterator();
        while (iterator.hasNext()) {
            builder.a(iterator.next());
        }
        // Added last, so it runs after any interceptor passed in.
        builder.a(chain -> addAppSettingsHeaders(appSettingsStorage, chain));
        TimeUnit unit = TimeUnit.SECONDS;
        builder.c(30L, unit);
        builder.d(30L, unit);
        builder.e(30L, unit);

        OkHttpClient httpClient = builder.b();
        Intrinsics.checkNotNullExpressionValue(httpClient, "okHttpClientBuilder.build()");
        return httpClient;
    }

    // Adds the localization and client API headers from the app settings to every request.
    private static final Response addAppSettingsHeaders(ApiConfig appSettingsStorage, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(appSettingsStorage, "$appSettingsStorage");
        return chain.c(chain.request().g()
                .e("Localization", appSettingsStorage.getLanguage())
                .e("client-api-key", appSettingsStorage.getApiKey())
                .e("client-api-name", appSettingsStorage.getApiName()).b());
    }

    /**
     * A null baseUrl means use ApiConfig's base URL. A non-null value is used as given.
     */
    static final Retrofit buildRetrofit(gb.a_2 $this$module, OkHttpClient httpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The call adapter is added before the JSON converter, which uses the shared container
        // instance.
        builder = builder.a(RxJava2CallAdapterFactory.create());
        builder = builder.b(GsonConverterFactory.create((Gson) $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Gson.class), null, ab.b_2.a()))));
        if (baseUrl == null) {
            Object object = $this$module.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ApiConfig.class), null, ab.b_2.a()));
            baseUrl = ((ApiConfig) object).getBaseUrl();
        }

        builder = builder.d(baseUrl);
        builder = builder.g(httpClient);

        Retrofit retrofit = builder.e();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .a\u2026ent)\n            .build()");
        return retrofit;
    }

    @Override
    public Object invoke(Object o) {
        // Entry point when the module is built: registers every definition on the module passed
        // in.
        define((gb.a_2) o);
        return Unit.INSTANCE;
    }
}
