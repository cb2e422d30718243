package app.di3;

import app.pin2.PinInputPresenter;
import contract.PinInputController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AuthScopeFactory extends Lambda<PinInputController> implements Function1<ab.a_2, PinInputController> {
    final gb.a_2 $this_module;

    AuthScopeFactory(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final PinInputController invoke(ab.a_2 it) {
        // Returns the PinInputPresenter factory's result cast to PinInputController; without a
        // screen parameter here, the presenter factory's parameter read has nothing to take.
        return (PinInputController) $this_module.c().b()
                .n(new ya.d_2("", Reflection.getOrCreateKotlinClass(PinInputPresenter.class),
                        null, ab.b_2.a()));
    }
}
