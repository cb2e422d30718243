/*
 * Creates the SessionStorage by looking up ArticleRepository, LocalDataRepository, UserSession,
 * PushTokenStorage, PinService, ApiCredentialsLocalRepository and Context in turn. Each lookup
 * uses a null scope and a parameter supplier from ArgumentsKt.factory(). The values go to a new
 * AuthRepository, returned under the SessionStorage interface that MainScreenViewFactory requests.
 * The Arguments passed to invoke are neither checked nor read.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the SessionStorage binding by resolving seven dependencies and passing them to
 * AuthRepository.
 */
final class SessionStorageFactory extends Lambda<SessionStorage> implements Function1<Arguments, SessionStorage> {
    /**
     * Held so that the Koin context is read when invoke runs, not when the factory is built.
     */
    final ModuleDefinition module;

    SessionStorageFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final SessionStorage invoke(Arguments it) {
        // PushNotificationsRepositoryFactory resolves ArticleRepository, LocalDataRepository and
        // PushTokenStorage too, so both objects draw on the same dependency types.
        ArticleRepository articleRepository = (ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, ArgumentsKt.factory()));

        LocalDataRepository localDataRepository = (LocalDataRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, ArgumentsKt.factory()));

        // UserSession is also requested by LocalDataRepositoryFactory.
        UserSession userSession = (UserSession) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(UserSession.class), null, ArgumentsKt.factory()));

        PushTokenStorage pushTokenStorage = (PushTokenStorage) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PushTokenStorage.class), null, ArgumentsKt.factory()));

        // PinService is the type PinServiceFactory returns. MainScreenViewFactory resolves it as
        // well, alongside this SessionStorage.
        PinService pinService = (PinService) module.getKoinContext().getInstanceResolver()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class),
                        null, ArgumentsKt.factory()));

        ApiCredentialsLocalRepository apiCredentialsLocalRepository = (ApiCredentialsLocalRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ApiCredentialsLocalRepository.class), null, ArgumentsKt.factory()));

        // Each result is cast to its declared type, so a binding of another type throws
        // ClassCastException at its own lookup.
        Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));

        // Argument order must match the AuthRepository constructor; the lookup order only
        // decides which missing binding fails first.
        return new AuthRepository(articleRepository, localDataRepository, userSession, pushTokenStorage, pinService, apiCredentialsLocalRepository, context);
    }
}
