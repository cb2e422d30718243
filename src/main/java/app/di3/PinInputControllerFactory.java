/*
 * Serves PinInputController by asking the resolver for PinPresenter and returning that object
 * under the PinInputController interface. Each request runs the PinPresenter lookup again.
 */
package app.di3;

import app.arguments.Arguments;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.pin2.PinPresenter;
import contract.PinInputController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PinInputControllerFactory extends Lambda<PinInputController> implements Function1<Arguments, PinInputController> {
    final ModuleDefinition module;

    PinInputControllerFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * The cast throws ClassCastException unless the object resolved for PinPresenter implements
     * PinInputController. The incoming Arguments value is not null-checked here.
     */
    @Override
    public final PinInputController invoke(Arguments it) {
        // Returns the PinPresenter factory's result cast to PinInputController; the screen
        // parameter is passed on to that factory.
        return (PinInputController) module.getKoinContext().getInstanceResolver()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinPresenter.class),
                        null, () -> it));
    }
}
