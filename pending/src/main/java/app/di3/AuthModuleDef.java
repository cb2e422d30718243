package app.di3;

import app.pin2.PinInputPresenter;
import auth.FingerprintService;
import auth.PinService;
import contract.FingerprintContract;
import contract.PinContract;
import contract.PinInputController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import state.StateHolder;

final class AuthModuleDef extends Lambda implements Function1 {
    public static final AuthModuleDef INSTANCE = new AuthModuleDef();

    AuthModuleDef() {
        super(1);
    }

    /**
     * Declares the auth bindings: factories, scoped PIN and fingerprint contracts, and two
     * singles.
     */
    public final void declareDefinitions(gb.a_2 $this$module) {
        AuthUserFactory authUserFactory = AuthUserFactory.INSTANCE;
        hb.b_2 kind = hb.b_2.Factory;

        // Mask 140: types, path and attributes keep their default values.
        hb.a_2 definition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(PinInputPresenter.class),
                null, null, kind, false, false, null, authUserFactory, 140, null);

        $this$module.b().add(definition);

        AuthScopeFactory authScopeFactory = new AuthScopeFactory($this$module);
        hb.b_2 scopeKind = hb.b_2.Scope;

        // PinInputController is backed by the PinInputPresenter factory and belongs to PIN_SCOPE.
        hb.a_2 definition1 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(PinInputController.class),
                null, null, scopeKind, false, false, null, authScopeFactory, 140, null);

        $this$module.b().add(definition1);
        // Applied after the add, so the definition object itself carries the scope name.
        db.a_2.d(definition1, "PIN_SCOPE");

        PinLoginFactory pinLoginFactory = new PinLoginFactory($this$module);

        // Three PinContract bindings share one type and are told apart only by these names;
        // requesting PinContract without a name finds none of them.
        hb.a_2 definition2 = new hb.a_2<>("PIN_LOGIN_NAME", Reflection.getOrCreateKotlinClass(PinContract.class),
                null, null, scopeKind, false, false, null, pinLoginFactory, 140, null);

        $this$module.b().add(definition2);
        db.a_2.d(definition2, "PIN_SCOPE");

        PinSetupFactory pinSetupFactory = new PinSetupFactory($this$module);

        hb.a_2 definition3 = new hb.a_2<>("PIN_SETUP_NAME", Reflection.getOrCreateKotlinClass(PinContract.class),
                null, null, scopeKind, false, false, null, pinSetupFactory, 140, null);

        $this$module.b().add(definition3);
        db.a_2.d(definition3, "PIN_SCOPE");

        PinResetFactory pinResetFactory = new PinResetFactory($this$module);

        hb.a_2 definition4 = new hb.a_2<>("PIN_RESET_NAME", Reflection.getOrCreateKotlinClass(PinContract.class),
                null, null, scopeKind, false, false, null, pinResetFactory, 140, null);

        $this$module.b().add(definition4);
        db.a_2.d(definition4, "PIN_SCOPE");

        SessionStoreFactory sessionStoreFactory = SessionStoreFactory.INSTANCE;

        // A Factory kind, so each request gets a fresh StateHolder.
        hb.a_2 definition5 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(StateHolder.class),
                null, null, kind, false, false, null, sessionStoreFactory, 140, null);

        $this$module.b().add(definition5);

        FingerprintScopeFactory fingerprintScopeFactory = new FingerprintScopeFactory($this$module);

        hb.a_2 definition6 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(FingerprintContract.class),
                null, null, scopeKind, false, false, null, fingerprintScopeFactory, 140, null);

        $this$module.b().add(definition6);
        // Fingerprint contract lives in its own scope, apart from PIN_SCOPE.
        db.a_2.d(definition6, "FINGERPRINT_SCOPE");

        AuthCoreFactory authCoreFactory = new AuthCoreFactory($this$module);
        hb.b_2 singleKind = hb.b_2.Single;

        hb.a_2 definition7 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(FingerprintService.class),
                null, null, singleKind, false, false, null, authCoreFactory, 140, null);

        $this$module.b().add(definition7);

        AuthFlowFactory authFlowFactory = new AuthFlowFactory($this$module);

        // PinService is a single because DataRepositories and the PIN presenters resolve it and
        // should share one instance.
        hb.a_2 definition8 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(PinService.class),
                null, null, singleKind, false, false, null, authFlowFactory, 140, null);

        $this$module.b().add(definition8);
    }

    @Override
    public Object invoke(Object o) {
        declareDefinitions((gb.a_2) o);
        return Unit.INSTANCE;
    }
}
