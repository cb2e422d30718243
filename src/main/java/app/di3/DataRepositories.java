package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import android.content.Context;
import app.storage2.ApiCredentialsLocalRepository;
import repositories.AuthRepository;
import app.articles.SessionStorage;
import appsettings.PushTokenStorage;
import appsettings.UserSession;
import articles.ArticleRepository;
import app.fingerprint2.PinService;
import data.local.LocalDataRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the SessionStorage binding by resolving seven dependencies and passing them to
 * AuthRepository.
 */
final class DataRepositories extends Lambda<SessionStorage> implements Function1<Arguments, SessionStorage> {
    final ModuleDefinition $this_module;

    DataRepositories(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final SessionStorage invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = $this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        // Every lookup uses an empty qualifier, so it matches only the unnamed binding of that
        // type.
        ArticleRepository articleRepository = (ArticleRepository) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, factory$iv));

        ModuleDefinition $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_1 = $this$invoke$iv_1.getKoinContext().getInstanceResolver();
        LocalDataRepository localDataRepository = (LocalDataRepository) resolver$iv_1.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, factory$iv_1));

        ModuleDefinition $this$invoke$iv_2 = $this_module;
        Function0 factory$iv_2 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_2 = $this$invoke$iv_2.getKoinContext().getInstanceResolver();
        UserSession userSession = (UserSession) resolver$iv_2.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(UserSession.class), null, factory$iv_2));

        ModuleDefinition $this$invoke$iv_3 = $this_module;
        Function0 factory$iv_3 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_3 = $this$invoke$iv_3.getKoinContext().getInstanceResolver();
        PushTokenStorage pushTokenStorage = (PushTokenStorage) resolver$iv_3.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PushTokenStorage.class), null, factory$iv_3));

        // Resolving PinService here ties this single to the PinService single that the auth module
        // declares.
        PinService pinService = (PinService) $this_module.getKoinContext().getInstanceResolver()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class),
                        null, ArgumentsKt.factory()));

        ModuleDefinition $this$invoke$iv_4 = $this_module;
        Function0 factory$iv_4 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_4 = $this$invoke$iv_4.getKoinContext().getInstanceResolver();
        ApiCredentialsLocalRepository apiCredentialsLocalRepository = (ApiCredentialsLocalRepository) resolver$iv_4.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ApiCredentialsLocalRepository.class), null, factory$iv_4));

        ModuleDefinition $this$invoke$iv_5 = $this_module;
        Function0 factory$iv_5 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_5 = $this$invoke$iv_5.getKoinContext().getInstanceResolver();
        Context context = (Context) resolver$iv_5.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv_5));

        // Argument order must match the AuthRepository constructor; the lookup order only
        // decides which missing binding fails first.
        return new AuthRepository(articleRepository, localDataRepository, userSession, pushTokenStorage, pinService, apiCredentialsLocalRepository, context);
    }
}
