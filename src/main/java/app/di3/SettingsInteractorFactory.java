/*
 * Builds the SettingsView binding. invoke resolves nine collaborators in a fixed sequence, each by
 * class, with a fresh InstanceResolver from the module's container context and fresh arguments
 * from ArgumentsKt.factory(), then passes them to SettingsInteractor. SettingsModuleDefinition
 * registers this factory as a Scope definition under "SETTINGS_SCOPE", and
 * SettingsPresenterFactory asks for its product from that scope to build SettingsViewModel. In
 * this package, NotificationHandler is bound only in NotificationsModuleDefinition, so those
 * definitions must be loaded too.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.articles.ArticleRepository;
import app.articles.SessionStorage;
import app.notification2.NotificationHandler;
import app.ui.extensions.RxSchedulers;
import appsettings.UserSession;
import app.analytics.AnalyticsTracker;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import ru.s7.btoaintouch.domain.interactors.SettingsInteractor;
import screens.SettingsView;
import me.aartikov.alligator.Navigator;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

/**
 * Builds SettingsInteractor as a SettingsView. It resolves nine root-context dependencies,
 * all with unnamed qualifiers.
 */
final
class SettingsInteractorFactory
extends Lambda<SettingsView>
implements Function1<Arguments, SettingsView> {

    /**
     * Set once by SettingsModuleDefinition; each lookup below reads the container context through
     * it.
     */
    private final ModuleDefinition module;

    SettingsInteractorFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final SettingsView invoke(Arguments it) {
        // The argument is checked before any lookup, so a null call fails before the container is
        // touched.
        Intrinsics.checkNotNullParameter(it, "it");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(SessionStorage.class);
        // Every request here passes a null scope, so none of these collaborators is looked up in
        // "SETTINGS_SCOPE"; only SettingsPresenterFactory uses that scope.
        SessionStorage storage = (SessionStorage) instanceResolver.resolve(new InstanceRequest("", clazz, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver2 = module.getKoinContext().getInstanceResolver();
        KClass clazz2 = Reflection.getOrCreateKotlinClass(ArticleRepository.class);
        ArticleRepository repository = (ArticleRepository) instanceResolver2.resolve(new InstanceRequest("", clazz2, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver3 = module.getKoinContext().getInstanceResolver();
        KClass clazz3 = Reflection.getOrCreateKotlinClass(NotificationHandler.class);
        // Despite the name pushHandler, this holds a NotificationHandler, a different type from
        // the PushHandler that NotificationsListInteractorFactory resolves.
        NotificationHandler pushHandler = (NotificationHandler) instanceResolver3.resolve(new InstanceRequest("", clazz3, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver4 = module.getKoinContext().getInstanceResolver();
        KClass clazz4 = Reflection.getOrCreateKotlinClass(PinService.class);
        PinService pinService = (PinService) instanceResolver4.resolve(new InstanceRequest("", clazz4, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver5 = module.getKoinContext().getInstanceResolver();
        KClass clazz5 = Reflection.getOrCreateKotlinClass(FingerprintService.class);
        FingerprintService fingerprintService = (FingerprintService) instanceResolver5.resolve(new InstanceRequest("", clazz5, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver6 = module.getKoinContext().getInstanceResolver();
        KClass clazz6 = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
        AnalyticsTracker tracker = (AnalyticsTracker) instanceResolver6.resolve(new InstanceRequest("", clazz6, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver7 = module.getKoinContext().getInstanceResolver();
        KClass clazz7 = Reflection.getOrCreateKotlinClass(UserSession.class);
        UserSession userSession = (UserSession) instanceResolver7.resolve(new InstanceRequest("", clazz7, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver8 = module.getKoinContext().getInstanceResolver();
        KClass clazz8 = Reflection.getOrCreateKotlinClass(RxSchedulers.class);
        RxSchedulers schedulers = (RxSchedulers) instanceResolver8.resolve(new InstanceRequest("", clazz8, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver9 = module.getKoinContext().getInstanceResolver();
        KClass clazz9 = Reflection.getOrCreateKotlinClass(Navigator.class);
        // Makes the same unnamed, unscoped Navigator request as
        // NotificationsListInteractorFactory.
        Navigator router = (Navigator) instanceResolver9.resolve(new InstanceRequest("", clazz9, null, ArgumentsKt.factory()));
        // The arguments follow the constructor's parameter order, which is the order in which they
        // were resolved above.
        return new SettingsInteractor(storage, repository, pushHandler, pinService, fingerprintService, tracker, userSession, schedulers, router);
    }
}
