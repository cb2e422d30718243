/*
 * Creates a NotificationHandlerPresenter around a RequestListContract. That contract is resolved
 * with the scope from getScope("NOTIFICATION_HANDLER_SCOPE") attached to the request.
 * NotificationRouterFactory returns the RequestListContract type. The Arguments given to invoke
 * are null-checked but not read.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.notifications.handler.NotificationHandlerPresenter;
import contract.RequestListContract;
import app.scope2.Scope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

final
class NotificationHandlerPresenterFactory
extends Lambda<NotificationHandlerPresenter>
implements Function1<Arguments, NotificationHandlerPresenter> {

    private final ModuleDefinition module;

    NotificationHandlerPresenterFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final NotificationHandlerPresenter invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses getScope where MainViewModelFactory uses requireScope. The scope is looked up again
        // on every call, before the resolver is fetched.
        Scope scope = module.getKoinContext().getScope("NOTIFICATION_HANDLER_SCOPE");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(RequestListContract.class);
        // The cast requires the resolved object to implement RequestListContract; otherwise it
        // throws ClassCastException.
        RequestListContract requestListContract = (RequestListContract) instanceResolver.resolve(new InstanceRequest("", clazz, scope, ArgumentsKt.factory()));
        return new NotificationHandlerPresenter(requestListContract);
    }
}
