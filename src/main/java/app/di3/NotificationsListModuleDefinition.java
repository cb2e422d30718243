/*
 * Registers the notifications list bindings into the module it receives.
 * PushNotificationsRepository goes under the Single kind, a named ToolbarController and
 * NotificationsView go under the Scope kind tied to "NOTIFICATIONS_LIST_SCOPE", and
 * NotificationsListPresenter goes under the Factory kind. NotificationsListDiModule hands INSTANCE
 * to ModuleKt.module$default as the definition function, and invoke casts its argument to
 * ModuleDefinition and runs defineModule.
 */
package app.di3;

import app.articles.PushNotificationsRepository;
import app.toolbar.ToolbarController;
import app.notificationlist.NotificationsListPresenter;
import app.scope2.ScopeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import module.ModuleDefinition;
import screens.NotificationsView;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;

final
class NotificationsListModuleDefinition
extends Lambda
implements Function1 {

    public static final NotificationsListModuleDefinition INSTANCE = new NotificationsListModuleDefinition();

    NotificationsListModuleDefinition() {
        super(1);
    }

    /**
     * Every factory created here keeps this same module reference, so all of them resolve through
     * that module's container context.
     */
    public final void defineModule(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        PushNotificationsRepositoryFactory repositoryFactory = new PushNotificationsRepositoryFactory(module);
        DefinitionKind singleKind = DefinitionKind.Single;
        BeanDefinition definition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class), null, null, singleKind, false, false, null, repositoryFactory, 140, null);
        module.getDefinitions().add(definition);
        ToolbarDecoratorFactory toolbarFactory = ToolbarDecoratorFactory.INSTANCE;
        DefinitionKind scopeKind = DefinitionKind.Scope;
        // Only this binding carries a name, so a request for ToolbarController must give
        // "NOTIFICATIONS_LIST_NAME" to reach it.
        BeanDefinition definition2 = new BeanDefinition("NOTIFICATIONS_LIST_NAME", Reflection.getOrCreateKotlinClass(ToolbarController.class), null, null, scopeKind, false, false, null, toolbarFactory, 140, null);
        module.getDefinitions().add(definition2);
        // Binds the toolbar to the same scope name as the NotificationsView definition below.
        ScopeKt.setScope(definition2, "NOTIFICATIONS_LIST_SCOPE");
        NotificationsListPresenterFactory presenterFactory = new NotificationsListPresenterFactory(module);
        DefinitionKind factoryKind = DefinitionKind.Factory;
        BeanDefinition definition3 = new BeanDefinition("", Reflection.getOrCreateKotlinClass(NotificationsListPresenter.class), null, null, factoryKind, false, false, null, presenterFactory, 140, null);
        module.getDefinitions().add(definition3);
        NotificationsListInteractorFactory interactorFactory = new NotificationsListInteractorFactory(module);
        // Reuses scopeKind from the toolbar, so NotificationsView is also a Scope definition.
        // NotificationsListPresenterFactory relies on this when it resolves the view within the
        // list scope.
        BeanDefinition definition4 = new BeanDefinition("", Reflection.getOrCreateKotlinClass(NotificationsView.class), null, null, scopeKind, false, false, null, interactorFactory, 140, null);
        module.getDefinitions().add(definition4);
        // This ties the NotificationsView to the list scope, which is the scope the presenter
        // factory reads it from.
        ScopeKt.setScope(definition4, "NOTIFICATIONS_LIST_SCOPE");
    }

    @Override
    public Object invoke(Object module) {
        // The cast throws ClassCastException for any argument that is not a ModuleDefinition;
        // returning Unit satisfies the Function1 return type.
        defineModule((ModuleDefinition)module);
        return Unit.INSTANCE;
    }
}
