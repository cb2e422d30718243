/*
 * Builds the PinContract used for changing the PIN. It ignores its arguments, resolves five
 * dependencies from the module's container and passes them to a ChangePinPresenter.
 */
package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.articles.SessionStorage;
import app.pin.ChangePinPresenter;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.NavigatorInterface;

final class PinResetFactory extends Lambda<PinContract> implements Function1<Arguments, PinContract> {
    /**
     * The module is held so that resolution happens at each invoke through the module's Koin
     * context.
     */
    final ModuleDefinition module;

    PinResetFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * The Arguments parameter is never read, so whatever is passed at resolution has no effect.
     */
    @Override
    public final PinContract invoke(Arguments it) {
        // SessionStorage, PinService and FingerprintService are declared Single in DataModuleDef
        // and AuthModuleDef, so this presenter gets the same instances as the login presenter.
        SessionStorage sessionStorage = (SessionStorage) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, ArgumentsKt.factory()));

        PinService pinService = (PinService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, ArgumentsKt.factory()));

        FingerprintService fingerprintService = (FingerprintService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, ArgumentsKt.factory()));

        // Two navigators are resolved: this unnamed Navigator, and below it a NavigatorInterface
        // under the ALLIGATOR_NAVIGATOR name; both go to the presenter.
        Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory()));

        NavigatorInterface navigatorInterface = (NavigatorInterface) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("ALLIGATOR_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, ArgumentsKt.factory()));

        // Argument order follows the ChangePinPresenter constructor, with the navigator interface last.
        return new ChangePinPresenter(sessionStorage, pinService, fingerprintService, navigator, navigatorInterface);
    }
}
