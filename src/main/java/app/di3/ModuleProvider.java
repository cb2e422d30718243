/*
 * Gathers 23 module builders into one list, each a function from AppScope to ModuleDefinition,
 * with the data and auth builders from AppModules among them.
 */
package app.di3;

import app.container.AppScope;
import module.ModuleDefinition;
import app.di.ModulesKt;
import app.di4.AppModule;
import app.domain.DomainModuleKt;
import app.exceptions.ExceptionHandlerModule;
import app.login.LoginModuleKt;
import di.api.ApiModule;
import app.storage.StorageModuleKt;
import app.ui.UiModuleKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class ModuleProvider {
    /**
     * Builds a new list on each call, in the order written; the AppModules entries are the same
     * static builder objects on every call. The method is not final, so a subclass of this
     * abstract class can return a different list.
     */
    public List<Function1<AppScope, ModuleDefinition>> getModules() {

        return CollectionsKt.listOf(new Function1[]{
                ContextModule.getModule(),
                ResourcesModule.getModule(),
                ScreenModule.getModule(),
                AppModules.getDataModule(),
                DatabaseModuleKt.getModule(),
                DateFormatModuleKt.getModule(),
                ServicesModuleKt.getModule(),
                NavigationModuleKt.getNavigationModule(),
                NetworkModules.getModule(),
                NotificationsDiModule.getModule(),
                NotificationsListDiModule.getModule(),
                AppModules.getAuthModule(),
                SettingsDiModule.getModule(),
                ServiceModule.getModule(),
                RepositoryModule.getModule(),
                LoginModuleKt.getLoginModule(),
                ModulesKt.getModule(),
                DomainModuleKt.getModule(),
                UiModuleKt.getModule(),
                StorageModuleKt.getModule(),
                AppModule.getModule(),
                ApiModule.getModule(),
                ExceptionHandlerModule.getModule()
        });
    }
}
