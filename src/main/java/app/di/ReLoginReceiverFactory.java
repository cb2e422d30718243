/*
 * Container factory that builds a ReLoginReceiver around the ReLoginBroadcast resolved from the
 * container, linking the receiver to whatever broadcast instance the container hands out.
 */
package app.di;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.auth.ReLoginReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import broadcast.ReLoginBroadcast;

final class ReLoginReceiverFactory extends Lambda<ReLoginReceiver> implements Function1<Arguments, ReLoginReceiver> {
    private final ModuleDefinition moduleDefinition;

    /**
     * Only stores the module; nothing is resolved until invoke runs.
     */
    ReLoginReceiverFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final ReLoginReceiver invoke(Arguments it) {
        // The lookup runs on each invoke with fresh default arguments, and the Arguments passed to
        // invoke are not forwarded.
        return new ReLoginReceiver(
                this.moduleDefinition.getKoinContext().getInstanceResolver().resolve(
                        new InstanceRequest(
                                "",
                                Reflection.getOrCreateKotlinClass(ReLoginBroadcast.class),
                                null,
                                ArgumentsKt.factory()
                        )
                )
        );
    }
}
