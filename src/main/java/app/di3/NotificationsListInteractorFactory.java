/*
 * Builds the NotificationsView binding for the notifications list. invoke looks up six
 * collaborators in turn, each by its class through a fresh InstanceResolver from the module's
 * container context, and passes them to NotificationsListInteractor.
 * NotificationsListModuleDefinition registers this factory as a Scope definition tied to
 * "NOTIFICATIONS_LIST_SCOPE", and NotificationsListPresenterFactory resolves its product from that
 * scope.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.articles.PushNotificationsRepository;
import app.ui.extensions.RxSchedulers;
import navigation.errors.ErrorHandler;
import app.push.PushHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import ru.s7.btoaintouch.domain.interactors.NotificationsListInteractor;
import screens.MainScreenView;
import screens.NotificationsView;
import me.aartikov.alligator.Navigator;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

/**
 * Returns the NotificationsView binding, namely a NotificationsListInteractor.
 * It resolves six dependencies from the root context.
 */
final
class NotificationsListInteractorFactory
extends Lambda<NotificationsView>
implements Function1<Arguments, NotificationsView> {

    /**
     * Captured when NotificationsListModuleDefinition registers this factory; every invoke reads
     * the container context through it.
     */
    private final ModuleDefinition module;

    NotificationsListInteractorFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final NotificationsView invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(ErrorHandler.class);
        // Only this request carries a name. "BASE_ERROR_HANDLER" must equal the name on the
        // ErrorHandler binding; the empty name used by the other requests here would ask for an
        // unnamed binding instead.
        ErrorHandler errorHandler = (ErrorHandler) instanceResolver.resolve(new InstanceRequest("BASE_ERROR_HANDLER", clazz, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver2 = module.getKoinContext().getInstanceResolver();
        KClass clazz2 = Reflection.getOrCreateKotlinClass(PushHandler.class);
        // PushHandler is a different type from the NotificationHandler that
        // SettingsInteractorFactory resolves, so the two screens depend on separate bindings.
        PushHandler pushHandler = (PushHandler) instanceResolver2.resolve(new InstanceRequest("", clazz2, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver3 = module.getKoinContext().getInstanceResolver();
        KClass clazz3 = Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class);
        // Comes from the Single definition that NotificationsListModuleDefinition registers in the
        // same module.
        PushNotificationsRepository repository = (PushNotificationsRepository) instanceResolver3.resolve(new InstanceRequest("", clazz3, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver4 = module.getKoinContext().getInstanceResolver();
        KClass clazz4 = Reflection.getOrCreateKotlinClass(RxSchedulers.class);
        RxSchedulers schedulers = (RxSchedulers) instanceResolver4.resolve(new InstanceRequest("", clazz4, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver5 = module.getKoinContext().getInstanceResolver();
        KClass clazz5 = Reflection.getOrCreateKotlinClass(Navigator.class);
        Navigator router = (Navigator) instanceResolver5.resolve(new InstanceRequest("", clazz5, null, ArgumentsKt.factory()));
        InstanceResolver instanceResolver6 = module.getKoinContext().getInstanceResolver();
        KClass clazz6 = Reflection.getOrCreateKotlinClass(MainScreenView.class);
        // All six requests pass a null scope. NotificationsListPresenterFactory is different: it
        // passes the list scope when it asks for this factory's product.
        MainScreenView screenNavigator = (MainScreenView) instanceResolver6.resolve(new InstanceRequest("", clazz6, null, ArgumentsKt.factory()));
        // The arguments must follow the constructor's order. Navigator and MainScreenView are
        // separate bindings, and neither can stand in for the other.
        return new NotificationsListInteractor(errorHandler, pushHandler, repository, schedulers, router, screenNavigator);
    }
}
