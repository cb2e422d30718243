/*
 * Tells the container how to build an AnalyticsTracker: the body of the static module function
 * adds one single-kind definition whose factory resolves a Context and wraps it in
 * FirebaseAnalyticsTracker. The Context is looked up only when the factory runs, so another module
 * has to supply Context before the tracker is first requested. The AppService factory in
 * ApplicationModule resolves AnalyticsTracker, which this definition can satisfy.
 */
package app.di3;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsTracker;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import kotlin.Unit;
import app.scope.ModuleKt;
import kotlin.jvm.functions.Function1;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import module.ModuleDefinition;
import app.container.AppScope;

public final class ContextModule {

    /**
     * Created once in the static initializer; getModule hands out this same instance every time.
     */
    private static final Function1<AppScope, ModuleDefinition> module;

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }

    static {
        module = ModuleKt.module$default(null, false, false, ContextModuleDefinition.INSTANCE, 7, null);
    }

    // Module body: registers the analytics tracker as a single instance.
    static final class ContextModuleDefinition extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

        public static final ContextModuleDefinition INSTANCE = new ContextModuleDefinition();

        // Builds the tracker from the Context resolved through the module's context.
        static final class FirebaseAnalyticsTrackerFactory extends Lambda<AnalyticsTracker> implements Function1<Arguments, AnalyticsTracker> {

            /**
             * Stored so invoke can reach the resolver lazily, at resolution time rather than at
             * definition time.
             */
            final ModuleDefinition module;

            @Override
            public final AnalyticsTracker invoke(Arguments it) {
                // The incoming Arguments are checked for null but not used; the Context request
                // gets its own ArgumentsKt.factory() value.
                Intrinsics.checkNotNullParameter(it, "it");
                InstanceResolver resolver = this.module.getKoinContext().getInstanceResolver();
                InstanceRequest request = new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory());
                // If the resolver returns something that is not a Context, this cast throws
                // ClassCastException.
                Context context = (Context) resolver.resolve(request);
                return new FirebaseAnalyticsTracker(context);
            }

            FirebaseAnalyticsTrackerFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }
        }

        @Override
        public Unit invoke(ModuleDefinition moduleDefinition) {
            define(moduleDefinition);
            return Unit.INSTANCE;
        }

        ContextModuleDefinition() {
            super(1);
        }

        public final void define(ModuleDefinition module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            FirebaseAnalyticsTrackerFactory trackerFactory = new FirebaseAnalyticsTrackerFactory(module);
            DefinitionKind kind = DefinitionKind.Single;
            // Keyed by the AnalyticsTracker interface; the concrete tracker type appears only
            // inside the factory.
            BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null, kind, false, false, null, trackerFactory, 140, null);
            module.getDefinitions().add(beanDefinition);
        }
    }
}
