/*
 * Builds a MainViewModel from a start Screen taken from the call's Arguments and a MainScreenView
 * resolved with the scope that requireScope("MAIN_SCOPE") returns. Unlike most factories here, its
 * result depends on the values in the Arguments it receives, so callers must supply them.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.scope2.Scope;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import screens.MainScreenView;

import main.MainViewModel;

import me.aartikov.alligator.Screen;

final class MainViewModelFactory extends Lambda<MainViewModel> implements Function1<Arguments, MainViewModel> {
    final ModuleDefinition module;

    MainViewModelFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final MainViewModel invoke(Arguments arguments) {
        // The check runs before first(), so a null Arguments value fails here rather than inside
        // the call on it.
        Intrinsics.checkNotNullParameter(arguments, "<name for destructuring parameter 0>");
        // The first argument must be a Screen; a value of any other type fails this cast with
        // ClassCastException.
        Screen startEvent = (Screen) arguments.first();
        // The navigator is resolved from the main scope
        Scope scope = module.getKoinContext().requireScope("MAIN_SCOPE");
        MainScreenView screenNavigator = (MainScreenView) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(MainScreenView.class), scope, ArgumentsKt.factory()));
        return new MainViewModel(startEvent, screenNavigator);
    }
}
