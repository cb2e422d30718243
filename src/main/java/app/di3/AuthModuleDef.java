/*
 * Declares the PIN and fingerprint bindings: when the module builder invokes this lambda with a
 * ModuleDefinition, declareDefinitions appends nine BeanDefinition entries to that module's
 * definitions list. Each entry pairs a Kotlin class, an optional name and a kind (Factory, Scope
 * or Single) with a factory lambda that builds the instance later. Scoped entries are tagged with
 * PIN_SCOPE or FINGERPRINT_SCOPE after they are added. Seven of the nine factory lambdas are built
 * with the module, and the shown ones use it to resolve their dependencies through its context
 * when called.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.scope2.ScopeKt;
import module.ModuleDefinition;
import app.pin2.PinPresenter;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import contract.FingerprintContract;
import contract.PinContract;
import contract.PinInputController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.fingerprint.FingerprintViewModel;

final class AuthModuleDef extends Lambda implements Function1 {
    /**
     * This is the single shared instance; the class has no fields, so AppModules can pass this one
     * object to the module builder.
     */
    public static final AuthModuleDef INSTANCE = new AuthModuleDef();

    AuthModuleDef() {
        // Arity 1: the lambda takes one argument, the module.
        super(1);
    }

    public final void declareDefinitions(ModuleDefinition module) {
        // PinPresenterFactory and FingerprintViewModelFactory are used as shared INSTANCE objects
        // that take no module, while the other factories get the module in their constructor.
        PinPresenterFactory pinPresenterFactory = PinPresenterFactory.INSTANCE;
        // The kind value (Factory) is reused for both factory-kind entries, PinPresenter and
        // FingerprintViewModel.
        DefinitionKind kind = DefinitionKind.Factory;

        // Mask 140: types, path and attributes keep their default values.
        BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PinPresenter.class),
                null, null, kind, false, false, null, pinPresenterFactory, 140, null);

        module.getDefinitions().add(definition);

        PinInputControllerFactory pinInputControllerFactory = new PinInputControllerFactory(module);
        // scopeKind is reused for all five scoped entries below.
        DefinitionKind scopeKind = DefinitionKind.Scope;

        // PinInputController is backed by the PinPresenter factory and belongs to PIN_SCOPE.
        BeanDefinition definition1 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PinInputController.class),
                null, null, scopeKind, false, false, null, pinInputControllerFactory, 140, null);

        module.getDefinitions().add(definition1);
        // setScope runs after add, but both act on the same definition object, so the stored entry
        // carries the scope.
        ScopeKt.setScope(definition1, "PIN_SCOPE");

        PinLoginFactory pinLoginFactory = new PinLoginFactory(module);

        // The login, setup and reset entries all bind PinContract and differ only by name and
        // factory: PIN_LOGIN_NAME, PIN_SETUP_NAME or PIN_RESET_NAME.
        BeanDefinition definition2 = new BeanDefinition<>("PIN_LOGIN_NAME", Reflection.getOrCreateKotlinClass(PinContract.class),
                null, null, scopeKind, false, false, null, pinLoginFactory, 140, null);

        module.getDefinitions().add(definition2);
        ScopeKt.setScope(definition2, "PIN_SCOPE");

        PinSetupFactory pinSetupFactory = new PinSetupFactory(module);

        BeanDefinition definition3 = new BeanDefinition<>("PIN_SETUP_NAME", Reflection.getOrCreateKotlinClass(PinContract.class),
                null, null, scopeKind, false, false, null, pinSetupFactory, 140, null);

        module.getDefinitions().add(definition3);
        ScopeKt.setScope(definition3, "PIN_SCOPE");

        PinResetFactory pinResetFactory = new PinResetFactory(module);

        BeanDefinition definition4 = new BeanDefinition<>("PIN_RESET_NAME", Reflection.getOrCreateKotlinClass(PinContract.class),
                null, null, scopeKind, false, false, null, pinResetFactory, 140, null);

        module.getDefinitions().add(definition4);
        ScopeKt.setScope(definition4, "PIN_SCOPE");

        FingerprintViewModelFactory fingerprintViewModelFactory = FingerprintViewModelFactory.INSTANCE;

        // A Factory kind, so each request gets a fresh FingerprintViewModel.
        BeanDefinition definition5 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FingerprintViewModel.class),
                null, null, kind, false, false, null, fingerprintViewModelFactory, 140, null);

        module.getDefinitions().add(definition5);

        FingerprintPresenterFactory fingerprintPresenterFactory = new FingerprintPresenterFactory(module);

        BeanDefinition definition6 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FingerprintContract.class),
                null, null, scopeKind, false, false, null, fingerprintPresenterFactory, 140, null);

        module.getDefinitions().add(definition6);
        // The fingerprint presenter is the only entry tagged with FINGERPRINT_SCOPE; the other
        // scoped entries use PIN_SCOPE.
        ScopeKt.setScope(definition6, "FINGERPRINT_SCOPE");

        FingerprintServiceFactory fingerprintServiceFactory = new FingerprintServiceFactory(module);
        // singleKind covers the last two entries, FingerprintService and PinService.
        DefinitionKind singleKind = DefinitionKind.Single;

        BeanDefinition definition7 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FingerprintService.class),
                null, null, singleKind, false, false, null, fingerprintServiceFactory, 140, null);

        module.getDefinitions().add(definition7);

        PinServiceFactory pinServiceFactory = new PinServiceFactory(module);

        // PinService is a single because SessionStorageFactory and the PIN presenters resolve it and
        // should share one instance.
        BeanDefinition definition8 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PinService.class),
                null, null, singleKind, false, false, null, pinServiceFactory, 140, null);

        module.getDefinitions().add(definition8);
    }

    /**
     * Casts the argument to ModuleDefinition, so any other type fails with ClassCastException,
     * then returns Unit as a Function1 must.
     */
    @Override
    public Object invoke(Object module) {
        declareDefinitions((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
