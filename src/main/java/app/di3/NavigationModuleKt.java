/*
 * Registers navigation objects with a dependency container and exposes that registration as one
 * shared module function over AppScope. When the container runs the module, Module.invoke hands
 * the ModuleDefinition to defineModule, which adds seven single-instance definitions. Each
 * provider keeps the ModuleDefinition and, only when the container calls it, asks the container's
 * instance resolver for its dependencies. An AndroidNavigator built from an AppNavigationFactory
 * is the core object. Navigator, NavigationContextBinder and ScreenResolver are obtained from that
 * navigator, and the UriHandler and the named NavigatorInterface handler are built on the resolved
 * Navigator.
 */
package app.di3;

import android.content.Context;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;

import app.container.AppScope;

import app.instance.InstanceRequest;

import app.scope.ModuleKt;

import me.aartikov.alligator.navigationfactories.NavigationFactory;

import app.navigation3.NavigationHandler;

import app.settings.AppNavigationFactory;

import app.systemview.UriHandler;
import app.systemview.UriHandlerImpl;

import me.aartikov.alligator.AndroidNavigator;
import me.aartikov.alligator.NavigationContextBinder;
import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.ScreenResolver;

import navigation.NavigatorInterface;

import kotlin.Unit;

public final class NavigationModuleKt {
    /**
     * Built once when the class is initialised, with Module.INSTANCE as the body. Every caller
     * then shares this one function object.
     */
    private static final Function1<AppScope, ModuleDefinition> navigationModule = ModuleKt.module$default(null, false, false, Module.INSTANCE, 7, null);

    /**
     * Returns the stored field rather than building a new module, so repeated calls yield the same
     * instance.
     */
    public static final Function1<AppScope, ModuleDefinition> getNavigationModule() {
        return navigationModule;
    }

    // Module body: registers the navigation singletons.
    static final class Module extends Lambda implements Function1 {
        /**
         * The lambda holds no state, and defineModule reads only its argument, so one instance can
         * serve every container that loads the module.
         */
        public static final Module INSTANCE = new Module();

        Module() {
            // An arity of 1 matches the single ModuleDefinition argument that Function1.invoke
            // receives.
            super(1);
        }

        /**
         * Keeps the ModuleDefinition so it can reach the container's resolver later, when the
         * AndroidNavigator definition is first resolved rather than during registration.
         */
        static final class NavigatorProvider extends Lambda<AndroidNavigator> implements Function1<Arguments, AndroidNavigator> {
            final ModuleDefinition module;

            NavigatorProvider(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final AndroidNavigator invoke(Arguments it) {
                // The Arguments value is only checked for null and is otherwise unused by every
                // provider here.
                Intrinsics.checkNotNullParameter(it, "it");
                // AndroidNavigator needs an NavigationFactory; with this module alone that is the
                // AppNavigationFactory registered below, resolved lazily when the navigator is
                // first requested.
                return new AndroidNavigator((NavigationFactory) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(NavigationFactory.class), null, ArgumentsKt.factory())));
            }
        }

        /**
         * Supplies the Navigator type by resolving the AndroidNavigator definition, so both types
         * share one object under single-instance binding.
         */
        static final class RouterProvider extends Lambda<Navigator> implements Function1<Arguments, Navigator> {
            final ModuleDefinition module;

            RouterProvider(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final Navigator invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Requests AndroidNavigator, not Navigator. Requesting Navigator would ask for
                // this same definition again. The cast relies on AndroidNavigator being a
                // Navigator.
                return (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AndroidNavigator.class), null, ArgumentsKt.factory()));
            }
        }

        static final class NavigationContextBinderProvider extends Lambda<NavigationContextBinder> implements Function1<Arguments, NavigationContextBinder> {
            final ModuleDefinition module;

            NavigationContextBinderProvider(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final NavigationContextBinder invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // NavigationContextBinder also resolves to the AndroidNavigator single, so one object
                // serves as navigator, command executor and screen-resolver source.
                return (NavigationContextBinder) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AndroidNavigator.class), null, ArgumentsKt.factory()));
            }
        }

        /**
         * Exposes the screen resolver owned by the shared AndroidNavigator instead of creating a
         * separate one.
         */
        static final class ScreenResolverProvider extends Lambda<ScreenResolver> implements Function1<Arguments, ScreenResolver> {
            final ModuleDefinition module;

            ScreenResolverProvider(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ScreenResolver invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ScreenResolver screenResolver = ((AndroidNavigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AndroidNavigator.class), null, ArgumentsKt.factory()))).getScreenResolver();
                // The getter comes from a Java class whose nullability is not declared, so a null
                // result fails here, with the expression text in the message, instead of being
                // stored as the single.
                Intrinsics.checkNotNullExpressionValue(screenResolver, "get<AndroidNavigator>().screenResolver");
                return screenResolver;
            }
        }

        /**
         * Captures nothing, so one shared INSTANCE is enough. Because the definition is Single,
         * the AppNavigationFactory is built only on the first resolution.
         */
        static final class NavigationFactoryProvider extends Lambda<NavigationFactory> implements Function1<Arguments, NavigationFactory> {
            public static final NavigationFactoryProvider INSTANCE = new NavigationFactoryProvider();

            NavigationFactoryProvider() {
                super(1);
            }

            @Override
            public final NavigationFactory invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return new AppNavigationFactory();
            }
        }

        static final class UriHandlerProvider extends Lambda<UriHandler> implements Function1<Arguments, UriHandler> {
            final ModuleDefinition module;

            UriHandlerProvider(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final UriHandler invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Context is not registered in this module, so it has to be supplied by another
                // definition in the same container before a UriHandler can be resolved.
                Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));
                // Resolving by the Navigator type goes through RouterProvider, so the handler
                // receives the same AndroidNavigator object.
                return new UriHandlerImpl(context, (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory())));
            }
        }

        /**
         * Builds the NavigatorInterface implementation registered under the name
         * ALLIGATOR_NAVIGATOR.
         */
        static final class EventNavigatorProvider extends Lambda<NavigatorInterface> implements Function1<Arguments, NavigatorInterface> {
            final ModuleDefinition module;

            EventNavigatorProvider(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final NavigatorInterface invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Navigation events are carried out on the shared Navigator.
                return new NavigationHandler((Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory())));
            }
        }

        /**
         * Only adds definitions and resolves nothing, so the order of the add calls does not have
         * to follow the order of dependencies. For example, AndroidNavigator is added before the
         * NavigationFactory it needs.
         */
        public final void defineModule(ModuleDefinition module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            NavigatorProvider navigatorProvider = new NavigatorProvider(module);
            // Every definition uses DefinitionKind.Single, so each type is built once per container and then
            // reused.
            BeanDefinition<?> beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AndroidNavigator.class), null, null, DefinitionKind.Single, false, false, null, navigatorProvider, 140, null);
            // Each definition is appended to the module's definition list, which the container
            // reads once the module has run.
            module.getDefinitions().add(beanDefinition);
            RouterProvider routerProvider = new RouterProvider(module);
            BeanDefinition<?> beanDefinition2 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Navigator.class), null, null, DefinitionKind.Single, false, false, null, routerProvider, 140, null);
            module.getDefinitions().add(beanDefinition2);
            NavigationContextBinderProvider navigationContextBinderProvider = new NavigationContextBinderProvider(module);
            BeanDefinition<?> beanDefinition3 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(NavigationContextBinder.class), null, null, DefinitionKind.Single, false, false, null, navigationContextBinderProvider, 140, null);
            module.getDefinitions().add(beanDefinition3);
            ScreenResolverProvider screenResolverProvider = new ScreenResolverProvider(module);
            BeanDefinition<?> beanDefinition4 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ScreenResolver.class), null, null, DefinitionKind.Single, false, false, null, screenResolverProvider, 140, null);
            module.getDefinitions().add(beanDefinition4);
            // Reuses the shared provider because the factory lambda has no captured module to
            // hold.
            NavigationFactoryProvider navigationFactoryProvider = NavigationFactoryProvider.INSTANCE;
            BeanDefinition<?> beanDefinition5 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(NavigationFactory.class), null, null, DefinitionKind.Single, false, false, null, navigationFactoryProvider, 140, null);
            module.getDefinitions().add(beanDefinition5);
            UriHandlerProvider uriHandlerProvider = new UriHandlerProvider(module);
            BeanDefinition<?> beanDefinition6 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UriHandler.class), null, null, DefinitionKind.Single, false, false, null, uriHandlerProvider, 140, null);
            module.getDefinitions().add(beanDefinition6);
            // This is the only definition given a non-empty name. NavigatorInterface is therefore
            // registered under ALLIGATOR_NAVIGATOR, while every other type here uses the empty
            // name.
            BeanDefinition<?> beanDefinition7 = new BeanDefinition<>("ALLIGATOR_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, null, DefinitionKind.Single, false, false, null, new EventNavigatorProvider(module), 140, null);
            module.getDefinitions().add(beanDefinition7);
        }

        @Override
        public Object invoke(Object module) {
            // An argument that is not a ModuleDefinition fails at this cast with a
            // ClassCastException.
            defineModule((ModuleDefinition) module);
            // Unit is returned because registering definitions produces no value.
            return Unit.INSTANCE;
        }
    }
}
