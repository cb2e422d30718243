/*
 * Returns a TinkCipher built from a resolved Context, as the StringCipher type that
 * PinServiceFactory requests. The Arguments are ignored, and a new cipher object is created on
 * each call.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import android.content.Context;
import app.crypto.TinkCipher;
import app.crypto.StringCipher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class StringCipherFactory extends Lambda<StringCipher> implements Function1<Arguments, StringCipher> {
    final ModuleDefinition module;

    StringCipherFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final StringCipher invoke(Arguments it) {
        // Context is the only dependency and is looked up with a null scope.
        Context context = (Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory()));

        return new TinkCipher(context);
    }
}
