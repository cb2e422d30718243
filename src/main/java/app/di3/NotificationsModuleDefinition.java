/*
 * Registers three notification bindings into a module: NotificationHandlerPresenter under the
 * Factory kind, and RequestListContract and NotificationHandler under the Single kind. All three
 * use the empty name and set no scope. invoke casts its argument to ModuleDefinition, runs
 * defineModule and returns Unit, and NotificationsDiModule passes INSTANCE to
 * ModuleKt.module$default.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.notification2.NotificationHandler;
import app.notifications.handler.NotificationHandlerPresenter;
import contract.RequestListContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import module.ModuleDefinition;

final
class NotificationsModuleDefinition
extends Lambda
implements Function1 {

    public static final NotificationsModuleDefinition INSTANCE = new NotificationsModuleDefinition();

    NotificationsModuleDefinition() {
        super(1);
    }

    /**
     * Each factory made here holds this module, through which it reaches the container when a
     * binding is resolved.
     */
    public final void defineModule(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        NotificationHandlerPresenterFactory handlerPresenterFactory = new NotificationHandlerPresenterFactory(module);
        DefinitionKind factoryKind = DefinitionKind.Factory;
        BeanDefinition definition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(NotificationHandlerPresenter.class), null, null, factoryKind, false, false, null, handlerPresenterFactory, 140, null);
        module.getDefinitions().add(definition);
        NotificationRouterFactory routerFactory = new NotificationRouterFactory(module);
        DefinitionKind singleKind = DefinitionKind.Single;
        // RequestListContract is bound to whatever NotificationRouterFactory produces.
        BeanDefinition definition2 = new BeanDefinition("", Reflection.getOrCreateKotlinClass(RequestListContract.class), null, null, singleKind, false, false, null, routerFactory, 140, null);
        module.getDefinitions().add(definition2);
        NotificationHandlerFactory handlerFactory = new NotificationHandlerFactory(module);
        // Reuses singleKind from the definition above. SettingsInteractorFactory resolves
        // NotificationHandler with the empty name, which this definition matches.
        BeanDefinition definition3 = new BeanDefinition("", Reflection.getOrCreateKotlinClass(NotificationHandler.class), null, null, singleKind, false, false, null, handlerFactory, 140, null);
        module.getDefinitions().add(definition3);
    }

    @Override
    public Object invoke(Object module) {
        defineModule((ModuleDefinition)module);
        return Unit.INSTANCE;
    }
}
