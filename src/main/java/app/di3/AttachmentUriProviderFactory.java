/*
 * Builds the AttachmentUriProvider for ServiceModuleDefinition as an AttachmentRepository. On each
 * invoke it resolves an ArticleRepository, an AttachmentManager and RxSchedulers from the captured
 * module's container. So asking for this provider also pulls in the AttachmentManager definition.
 */
package app.di3;

import appsettings.AttachmentManager;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import articles.ArticleRepository;

import app.attachment.AttachmentRepository;
import app.attachment.AttachmentUriProvider;

import app.ui.extensions.RxSchedulers;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

final class AttachmentUriProviderFactory extends Lambda<AttachmentUriProvider> implements Function1<Arguments, AttachmentUriProvider> {
    /**
     * Module whose container serves all three lookups when invoke runs; the constructor does no
     * resolving.
     */
    final ModuleDefinition module;

    AttachmentUriProviderFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final AttachmentUriProvider invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Within the shown modules, the AttachmentManager lookup is served by
        // AttachmentManagerFactory, which in turn needs a Context and a Gson, so this provider
        // depends on those too.
        return new AttachmentRepository((ArticleRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, ArgumentsKt.factory())), (AttachmentManager) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AttachmentManager.class), null, ArgumentsKt.factory())), (RxSchedulers) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, ArgumentsKt.factory())));
    }
}
