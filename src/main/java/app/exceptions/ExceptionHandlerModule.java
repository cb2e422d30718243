/*
 * Builds a dependency-injection module that supplies an ErrorMapping implemented by
 * ExceptionHandler. The static module function is created once, by handing the Module lambda to
 * ModuleKt.module$default. When that function is applied to a ModuleDefinition, Module adds one
 * single-kind BeanDefinition. The definition's factory, ExceptionHandlerFactory, looks up
 * FingerprintService and PinService through the module's context only when it runs, so those
 * services need to be resolvable by then.
 */
package app.exceptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.container.AppScope;

import app.instance.InstanceRequest;

import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;

import app.error.ErrorMapping;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import module.ModuleDefinition;

import app.scope.ModuleKt;

import app.handler.ExceptionHandler;

public final class ExceptionHandlerModule {
    /**
     * Built once when the class loads; every getModule call returns this same function object.
     */
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, Module.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }

    static final class Module extends Lambda implements Function1 {
        // Registers the exception handler as a single instance under its lookup name.
        public final void defineModule(ModuleDefinition module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // The factory keeps this ModuleDefinition so it can reach the context's instance
            // resolver later, when the bean is created rather than at registration.
            ExceptionHandlerFactory exceptionHandlerFactory = new ExceptionHandlerFactory(module);
            DefinitionKind definitionKind = DefinitionKind.Single;
            // The definition is keyed by the ErrorMapping type alone, which is how it is looked up.
            BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ErrorMapping.class), null, null, definitionKind, false, false, null, exceptionHandlerFactory, 140, null);
            module.getDefinitions().add(beanDefinition);
        }

        @Override
        public Object invoke(Object object) {
            // A non-ModuleDefinition argument fails here with ClassCastException.
            this.defineModule((ModuleDefinition) object);
            return Unit.INSTANCE;
        }

        /**
         * Shared stateless instance passed to module$default; super(1) records an arity of one,
         * matching invoke's single argument.
         */
        public static final Module INSTANCE = new Module();
        Module() {
            super(1);
        }

        static final class ExceptionHandlerFactory extends Lambda<ErrorMapping> implements Function1<Arguments, ErrorMapping> {
            private final ModuleDefinition module;

            ExceptionHandlerFactory(ModuleDefinition module) {
                super(1);
                this.module = module;
            }

            @Override
            public final ErrorMapping invoke(Arguments it) {
                // The Arguments are null-checked but not otherwise used; both constructor
                // arguments come from the container instead.
                Intrinsics.checkNotNullParameter(it, "it");
                // FingerprintService is resolved before PinService, each by its class through the
                // same context resolver, and the two results are cast and passed in
                // ExceptionHandler's constructor order.
                return new ExceptionHandler(
                        (FingerprintService) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, ArgumentsKt.factory())),
                        (PinService) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, ArgumentsKt.factory()))
                );
            }
        }
    }
}
