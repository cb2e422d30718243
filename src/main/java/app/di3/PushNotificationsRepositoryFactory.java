/*
 * Builds a PushNotificationsRepositoryImpl from an ArticleRepository, a LocalDataRepository and a
 * PushTokenStorage resolved from the module's Koin context, and returns it as
 * PushNotificationsRepository. The three lookups run in constructor order, each with a null scope
 * and a parameter supplier from ArgumentsKt.factory(). The Arguments given to invoke are only
 * null-checked.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.articles.PushNotificationsRepository;
import app.articles.PushNotificationsRepositoryImpl;
import appsettings.PushTokenStorage;
import articles.ArticleRepository;
import data.local.LocalDataRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

final
class PushNotificationsRepositoryFactory
extends Lambda<PushNotificationsRepository>
implements Function1<Arguments, PushNotificationsRepository> {

    private final ModuleDefinition module;

    PushNotificationsRepositoryFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final PushNotificationsRepository invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The resolver is fetched again through getKoinContext() before each lookup instead of
        // being reused.
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(ArticleRepository.class);
        ArticleRepository articleRepository = (ArticleRepository) instanceResolver.resolve(new InstanceRequest("", clazz, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver2 = module.getKoinContext().getInstanceResolver();
        KClass clazz2 = Reflection.getOrCreateKotlinClass(LocalDataRepository.class);
        // LocalDataRepository is the return type of LocalDataRepositoryFactory in this package.
        LocalDataRepository localDataRepository = (LocalDataRepository) instanceResolver2.resolve(new InstanceRequest("", clazz2, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver3 = module.getKoinContext().getInstanceResolver();
        KClass clazz3 = Reflection.getOrCreateKotlinClass(PushTokenStorage.class);
        // PushTokenStorage is also one of the values that SessionStorageFactory resolves.
        PushTokenStorage pushTokenStorage = (PushTokenStorage) instanceResolver3.resolve(new InstanceRequest("", clazz3, null, ArgumentsKt.factory()));
        return new PushNotificationsRepositoryImpl(articleRepository, localDataRepository, pushTokenStorage);
    }
}
