package app.di3;

import android.content.Context;
import api.ApiService;
import app.articles.AuthRepositoryImpl;
import app.articles.SessionStorage;
import appsettings.PushTokenStorage;
import appsettings.UserSession;
import articles.ArticleRepository;
import auth.PinService;
import data.local.LocalDataRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the SessionStorage binding by resolving seven dependencies and passing them to
 * AuthRepositoryImpl.
 */
final class DataRepositories extends Lambda<SessionStorage> implements Function1<ab.a_2, SessionStorage> {
    final gb.a_2 $this_module;

    DataRepositories(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final SessionStorage invoke(ab.a_2 it) {
        gb.a_2 $this$invoke$iv = $this_module;
        Function0 factory$iv = ab.b_2.a();
        ya.c_2 resolver$iv = $this$invoke$iv.c().b();
        // Every lookup uses an empty qualifier, so it matches only the unnamed binding of that
        // type.
        ArticleRepository articleRepository = (ArticleRepository) resolver$iv.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, factory$iv));

        gb.a_2 $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ab.b_2.a();
        ya.c_2 resolver$iv_1 = $this$invoke$iv_1.c().b();
        LocalDataRepository localDataRepository = (LocalDataRepository) resolver$iv_1.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, factory$iv_1));

        gb.a_2 $this$invoke$iv_2 = $this_module;
        Function0 factory$iv_2 = ab.b_2.a();
        ya.c_2 resolver$iv_2 = $this$invoke$iv_2.c().b();
        UserSession userSession = (UserSession) resolver$iv_2.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(UserSession.class), null, factory$iv_2));

        gb.a_2 $this$invoke$iv_3 = $this_module;
        Function0 factory$iv_3 = ab.b_2.a();
        ya.c_2 resolver$iv_3 = $this$invoke$iv_3.c().b();
        PushTokenStorage pushTokenStorage = (PushTokenStorage) resolver$iv_3.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(PushTokenStorage.class), null, factory$iv_3));

        // Resolving PinService here ties this single to the PinService single that the auth module
        // declares.
        PinService pinService = (PinService) $this_module.c().b()
                .n(new ya.d_2("", Reflection.getOrCreateKotlinClass(PinService.class),
                        null, ab.b_2.a()));

        gb.a_2 $this$invoke$iv_4 = $this_module;
        Function0 factory$iv_4 = ab.b_2.a();
        ya.c_2 resolver$iv_4 = $this$invoke$iv_4.c().b();
        ApiService apiService = (ApiService) resolver$iv_4.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ApiService.class), null, factory$iv_4));

        gb.a_2 $this$invoke$iv_5 = $this_module;
        Function0 factory$iv_5 = ab.b_2.a();
        ya.c_2 resolver$iv_5 = $this$invoke$iv_5.c().b();
        Context context = (Context) resolver$iv_5.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv_5));

        // Argument order must match the AuthRepositoryImpl constructor; the lookup order only
        // decides which missing binding fails first.
        return new AuthRepositoryImpl(articleRepository, localDataRepository, userSession, pushTokenStorage, pinService, apiService, context);
    }
}
