/*
 * Registers the screen module: invoking it appends a MainViewModel bean and a MainScreenView bean
 * to the given ModuleDefinition. Each bean is built by a factory that captures the module, so it
 * can reach the container when the bean is created.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import screens.MainScreenView;

import main.MainViewModel;

import kotlin.Unit;

final class ServicesModuleDefinition extends Lambda implements Function1 {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    ServicesModuleDefinition() {
        super(1);
    }

    public final void defineModule(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Unlike every other bean in these modules, this one is declared with
        // DefinitionKind.Factory. The screen view registered below stays Single.
        BeanDefinition bean = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                null, null, DefinitionKind.Factory, false, false, null,
                new MainViewModelFactory(module),
                140, null);
        module.getDefinitions().add(bean);

        BeanDefinition bean2 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(MainScreenView.class),
                null, null, DefinitionKind.Single, false, false, null,
                new MainScreenViewFactory(module),
                140, null);
        module.getDefinitions().add(bean2);
    }

    @Override
    public Object invoke(Object module) {
        // This is the untyped Function1 entry point. It casts its argument to ModuleDefinition and
        // returns Unit, since registering the beans is its only effect.
        defineModule((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
