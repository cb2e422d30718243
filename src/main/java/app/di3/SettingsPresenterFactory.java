/*
 * Registered by SettingsModuleDefinition under the Factory kind. Each invoke looks up the scope,
 * resolves the view through it and wraps the view in a new view model.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.scope2.Scope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import screens.SettingsView;
import security.setup.SettingsViewModel;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

/**
 * Builds SettingsViewModel from the SettingsView that lives in the settings scope.
 */
final
class SettingsPresenterFactory
extends Lambda<SettingsViewModel>
implements Function1<Arguments, SettingsViewModel> {

    private final ModuleDefinition module;

    SettingsPresenterFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final SettingsViewModel invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope is fetched by name on every call, and the name must match the setScope call in
        // SettingsModuleDefinition.
        Scope scope = module.getKoinContext().getScope("SETTINGS_SCOPE");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(SettingsView.class);
        // Passing the scope rather than null is what reaches the SettingsView definition that
        // SettingsModuleDefinition ties to this scope.
        SettingsView screenFragmentView = (SettingsView) instanceResolver.resolve(new InstanceRequest("", clazz, scope, ArgumentsKt.factory()));
        return new SettingsViewModel(screenFragmentView);
    }
}
