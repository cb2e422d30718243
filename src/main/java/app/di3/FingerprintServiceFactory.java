/*
 * Produces a FingerprintService by resolving an Android Context and a Navigator from the module's
 * Koin context and wrapping them in a new FingerprintAuthenticator. Like
 * FingerprintPresenterFactory, it ignores its Arguments. FingerprintPresenterFactory and
 * MainScreenViewFactory both request the FingerprintService type that it returns.
 */
package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import android.content.Context;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.FingerprintAuthenticator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FingerprintServiceFactory extends Lambda<FingerprintService> implements Function1<Arguments, FingerprintService> {
    final ModuleDefinition module;

    FingerprintServiceFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final FingerprintService invoke(Arguments it) {
        // Only Context and Navigator come from the container; no Arguments value reaches the
        // authenticator.
        Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));

        Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory()));

        return new FingerprintAuthenticator(context, navigator);
    }
}
