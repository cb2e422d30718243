/*
 * Registers two definitions that turn the Android Context into app resources: a ResourceProvider
 * backed by ContextResourceProvider, and an ApiConfig built as ProductionConfig from the Context
 * plus a Locale. As in the sibling modules, getModule returns a function created once in the
 * static initializer, define adds the definitions to the module, and each factory keeps the module
 * so it resolves its inputs only when invoked. Context and Locale therefore have to be provided by
 * another module before either type is first requested.
 */
package app.di3;

import android.content.Context;

import appsettings.ApiConfig;
import appsettings.ProductionConfig;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.resources.ResourceProvider;
import app.resources.ContextResourceProvider;
import kotlin.Unit;
import app.scope.ModuleKt;
import kotlin.jvm.functions.Function1;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.util.Locale;
import module.ModuleDefinition;
import app.container.AppScope;

public final class ResourcesModule {

    /**
     * Set once in the static initializer; every getModule call returns it.
     */
    private static final Function1<AppScope, ModuleDefinition> module;

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }

    static {
        module = ModuleKt.module$default(null, false, false, ResourcesModuleDefinition.INSTANCE, 7, null);
    }

    // Module body: registers the resource provider and the config as single instances.
    static final class ResourcesModuleDefinition extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

        public static final ResourcesModuleDefinition INSTANCE = new ResourcesModuleDefinition();

        // Builds the config from the resolved Context and Locale.
        static final class ApiConfigFactory extends Lambda<ApiConfig> implements Function1<Arguments, ApiConfig> {

            /**
             * The module given to define, read in invoke to reach the resolver at resolution time.
             */
            final ModuleDefinition module;

            @Override
            public final ApiConfig invoke(Arguments it) {
                // Arguments are required to be non-null yet ignored; both lookups below use fresh
                // ArgumentsKt.factory() values.
                Intrinsics.checkNotNullParameter(it, "it");
                InstanceResolver resolver = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest contextRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory());
                Context context = (Context) resolver.resolve(contextRequest);
                InstanceResolver resolver2 = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest localeRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(Locale.class), null, ArgumentsKt.factory());
                // Locale comes from the container rather than being read from the Context, so
                // changing the registered Locale changes what ProductionConfig receives.
                Locale locale = (Locale) resolver2.resolve(localeRequest);
                // ProductionConfig is the only ApiConfig this module builds; it receives the
                // Context first and the Locale second.
                return new ProductionConfig(context, locale);
            }

            ApiConfigFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }
        }

        // Builds the resource provider from the resolved Context.
        static final class ResourceProviderFactory extends Lambda<ResourceProvider> implements Function1<Arguments, ResourceProvider> {

            final ModuleDefinition module;

            @Override
            public final ResourceProvider invoke(Arguments it) {
                Intrinsics.checkNotNullParameter(it, "it");
                InstanceResolver resolver = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest contextRequest = new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory());
                // An unchecked cast: a non-Context result from the resolver throws
                // ClassCastException here.
                Context context = (Context) resolver.resolve(contextRequest);
                // Each invocation creates a new ContextResourceProvider; whether the instance is
                // reused rests on the Single kind in its definition.
                return new ContextResourceProvider(context);
            }

            ResourceProviderFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }
        }

        @Override
        public Unit invoke(ModuleDefinition moduleDefinition) {
            define(moduleDefinition);
            return Unit.INSTANCE;
        }

        ResourcesModuleDefinition() {
            super(1);
        }

        public final void define(ModuleDefinition module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ResourceProviderFactory resourceProviderFactory = new ResourceProviderFactory(module);
            // The same kind value is reused for both definitions below, so changing it here
            // changes how both ResourceProvider and ApiConfig are held.
            DefinitionKind kind = DefinitionKind.Single;
            BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null, kind, false, false, null, resourceProviderFactory, 140, null);
            // Neither factory resolves the other's type, so the order of these two registrations
            // does not affect how they resolve.
            module.getDefinitions().add(beanDefinition);
            ApiConfigFactory apiConfigFactory = new ApiConfigFactory(module);
            // Keyed by the ApiConfig type, so callers ask for ApiConfig and receive the
            // ProductionConfig built by the factory.
            BeanDefinition beanDefinition2 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ApiConfig.class), null, null, kind, false, false, null, apiConfigFactory, 140, null);
            module.getDefinitions().add(beanDefinition2);
        }
    }
}
