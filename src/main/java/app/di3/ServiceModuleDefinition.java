/*
 * Registers the service beans. configure appends four DefinitionKind.Single definitions to the
 * given module: AttachmentManager, AttachmentUriProvider, PushTokenStorage and UserSession. Each
 * is backed by a factory holding the module, and those factories resolve their own dependencies
 * through the module's container only when invoked.
 */
package app.di3;

import appsettings.AttachmentManager;
import appsettings.PushTokenStorage;
import appsettings.UserSession;

import app.attachment.AttachmentUriProvider;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

final class ServiceModuleDefinition extends Lambda implements Function1 {
    public static final ServiceModuleDefinition INSTANCE = new ServiceModuleDefinition();

    ServiceModuleDefinition() {
        super(1);
    }

    /**
     * Definitions are appended to the module's list in the order shown.
     * AttachmentUriProviderFactory's lookup of AttachmentManager is resolved by the first
     * definition added here.
     */
    public final void configure(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The factory gets the same module that receives the definition, so its lookups go through
        // that module's container.
        module.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AttachmentManager.class), null, null, DefinitionKind.Single, false, false, null, new AttachmentManagerFactory(module), 140, null));
        module.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AttachmentUriProvider.class), null, null, DefinitionKind.Single, false, false, null, new AttachmentUriProviderFactory(module), 140, null));
        module.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PushTokenStorage.class), null, null, DefinitionKind.Single, false, false, null, new PushTokenStorageFactory(module), 140, null));
        module.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UserSession.class), null, null, DefinitionKind.Single, false, false, null, new UserSessionFactory(module), 140, null));
    }

    @Override
    public Object invoke(Object module) {
        // A non-ModuleDefinition argument fails with ClassCastException; Unit is returned as the
        // Function1 result.
        configure((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
