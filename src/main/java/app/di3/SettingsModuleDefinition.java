/*
 * Registers the settings bindings. SettingsViewModel goes under the Factory kind, built by
 * SettingsPresenterFactory, and SettingsView goes under the Scope kind, built by
 * SettingsInteractorFactory and tied to "SETTINGS_SCOPE". SettingsDiModule passes INSTANCE to
 * ModuleKt.module$default, and invoke casts its argument before running defineModule.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import module.ModuleDefinition;
import screens.SettingsView;
import security.setup.SettingsViewModel;
import app.scope2.ScopeKt;

final
class SettingsModuleDefinition
extends Lambda
implements Function1 {

    public static final SettingsModuleDefinition INSTANCE = new SettingsModuleDefinition();

    SettingsModuleDefinition() {
        super(1);
    }

    public final void defineModule(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SettingsPresenterFactory presenterFactory = new SettingsPresenterFactory(module);
        DefinitionKind factoryKind = DefinitionKind.Factory;
        // Both definitions use the empty name, so they are told apart only by their classes.
        BeanDefinition definition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null, factoryKind, false, false, null, presenterFactory, 140, null);
        module.getDefinitions().add(definition);
        SettingsInteractorFactory interactorFactory = new SettingsInteractorFactory(module);
        DefinitionKind scopeKind = DefinitionKind.Scope;
        BeanDefinition definition2 = new BeanDefinition("", Reflection.getOrCreateKotlinClass(SettingsView.class), null, null, scopeKind, false, false, null, interactorFactory, 140, null);
        module.getDefinitions().add(definition2);
        // This string must equal the one SettingsPresenterFactory passes to getScope; otherwise
        // the presenter asks a scope under which no SettingsView is registered.
        ScopeKt.setScope(definition2, "SETTINGS_SCOPE");
    }

    @Override
    public Object invoke(Object module) {
        defineModule((ModuleDefinition)module);
        return Unit.INSTANCE;
    }
}
