/*
 * Builds the NotificationHandler binding. invoke fetches a Context from the container by its
 * class, with the empty name and a null scope, and wraps it in a new NotificationHandlerImpl.
 * NotificationsModuleDefinition creates one of these factories on each defineModule call and
 * registers it under the Single kind.
 */
package app.di3;

import android.content.Context;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.notification2.NotificationHandler;
import app.notification2.NotificationHandlerImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

final
class NotificationHandlerFactory
extends Lambda<NotificationHandler>
implements Function1<Arguments, NotificationHandler> {

    /**
     * Set once in the constructor; each invoke reaches the container context through it to get the
     * resolver.
     */
    private final ModuleDefinition module;

    NotificationHandlerFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final NotificationHandler invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(Context.class);
        Context context = (Context) instanceResolver.resolve(new InstanceRequest("", clazz, null, ArgumentsKt.factory()));
        return new NotificationHandlerImpl(context);
    }
}
