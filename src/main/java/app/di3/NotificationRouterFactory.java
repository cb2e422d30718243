/*
 * Returns a NotificationRouter, built around a Navigator resolved with a null scope, as the
 * RequestListContract type that NotificationHandlerPresenterFactory requests. The factory is typed
 * on RequestListContract rather than NotificationRouter, so callers see only the contract.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import contract.RequestListContract;
import app.push.NotificationRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import me.aartikov.alligator.Navigator;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

final
class NotificationRouterFactory
extends Lambda<RequestListContract>
implements Function1<Arguments, RequestListContract> {

    private final ModuleDefinition module;

    NotificationRouterFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final RequestListContract invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(Navigator.class);
        Navigator navigator = (Navigator) instanceResolver.resolve(new InstanceRequest("", clazz, null, ArgumentsKt.factory()));
        // The Arguments value is checked for null above but is not passed on; only the navigator
        // reaches the router.
        return new NotificationRouter(navigator);
    }
}
