/*
 * Builds a dependency module that registers two named singletons: an ErrorHandlerImpl as
 * ErrorHandler and an ApiCallerImpl as ApiCaller, wrapping that handler. Each definition is a
 * lambda object that the container calls with Arguments when it needs an instance. The ApiCaller
 * lambda keeps the ModuleDefinition so it can look up the handler through the container at that
 * moment rather than when the module is defined.
 */
package di.api;

import app.arguments.Arguments;

import app.arguments.ArgumentsKt;

import app.container.AppScope;

import app.definition.BeanDefinition;

import app.definition.DefinitionKind;

import app.scope.ModuleKt;

import apiresult.ApiCallerImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Lambda;

import module.ModuleDefinition;

import caller.ApiCaller;

import handling.ErrorHandlerImpl;

import errors.ErrorHandler;

import kotlin.Unit;

import app.instance.InstanceRequest;

public final class ApiModule {
    /**
     * Created once when ApiModule is initialised; every getModule call returns this same function.
     */
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, ApiModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }

    static final class ApiModuleDefinition extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {
        public static final ApiModuleDefinition INSTANCE = new ApiModuleDefinition();

        ApiModuleDefinition() {
            super(1);
        }

        public final void defineModule(ModuleDefinition moduleDefinition) {
            ApiModule.ApiModuleDefinition.CommonApiCallerDefinition commonApiCallerDefinition = new ApiModule.ApiModuleDefinition.CommonApiCallerDefinition(moduleDefinition);
            DefinitionKind definitionKind = DefinitionKind.Single;
            // Registered under the COMMON_API_CALLER qualifier with the Single kind; the factory
            // lambda runs only when the container creates the instance, not here.
            BeanDefinition<?> beanDefinition = new BeanDefinition<>("COMMON_API_CALLER", Reflection.getOrCreateKotlinClass(ApiCaller.class), null, null, definitionKind, false, false, null, commonApiCallerDefinition, 140, null);
            moduleDefinition.getDefinitions().add(beanDefinition);
            ApiModule.ApiModuleDefinition.ErrorHandlerDefinition errorHandlerDefinition = ApiModule.ApiModuleDefinition.ErrorHandlerDefinition.INSTANCE;
            // This qualifier must match the one CommonApiCallerDefinition resolves with, or the
            // ApiCaller cannot find its handler.
            BeanDefinition<?> beanDefinition2 = new BeanDefinition<>("COMMON_API_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, null, definitionKind, false, false, null, errorHandlerDefinition, 140, null);
            moduleDefinition.getDefinitions().add(beanDefinition2);
        }

        @Override
        public Unit invoke(ModuleDefinition moduleDefinition) {
            defineModule(moduleDefinition);
            // Function1 needs a return value; Unit.INSTANCE is returned because module setup
            // produces none.
            return Unit.INSTANCE;
        }

        static final class ErrorHandlerDefinition extends Lambda<ErrorHandler> implements Function1<Arguments, ErrorHandler> {
            public static final ErrorHandlerDefinition INSTANCE = new ErrorHandlerDefinition();

            ErrorHandlerDefinition() {
                super(1);
            }

            @Override
            public final ErrorHandler invoke(Arguments arguments) {
                return new ErrorHandlerImpl();
            }
        }

        static final class CommonApiCallerDefinition extends Lambda<ApiCaller> implements Function1<Arguments, ApiCaller> {
            final ModuleDefinition module;

            CommonApiCallerDefinition(ModuleDefinition moduleDefinition) {
                super(1);
                this.module = moduleDefinition;
            }

            @Override
            public final ApiCaller invoke(Arguments arguments) {
                // Looks up the handler by the COMMON_API_ERROR_HANDLER qualifier and ErrorHandler
                // type, with arguments from ArgumentsKt.factory(), so the caller receives whatever
                // instance the container provides for that definition.
                Object resolved = this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("COMMON_API_ERROR_HANDLER", Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, ArgumentsKt.factory()));
                return new ApiCallerImpl((ErrorHandler) resolved);
            }
        }
    }
}
