/*
 * Provides the PinService as a SharedPrefsPinStore built from a Context and a StringCipher. Both
 * are resolved in that order with a null scope and passed in the same order. StringCipherFactory
 * returns the StringCipher type requested here, and MainScreenViewFactory and
 * SessionStorageFactory request the PinService type it returns.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import android.content.Context;
import app.crypto.StringCipher;
import app.fingerprint2.PinService;
import app.fingerprint2.SharedPrefsPinStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PinServiceFactory extends Lambda<PinService> implements Function1<Arguments, PinService> {
    final ModuleDefinition module;

    PinServiceFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final PinService invoke(Arguments it) {
        Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));

        StringCipher stringCipher = (StringCipher) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(StringCipher.class), null, ArgumentsKt.factory()));

        return new SharedPrefsPinStore(context, stringCipher);
    }
}
