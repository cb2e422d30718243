package app.di3;

import android.content.Context;
import app.crypto.TinkCipher;
import app.crypto.StringCipher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the StringCipher single as a TinkCipher built from the resolved Context.
 */
final class DataStores extends Lambda<StringCipher> implements Function1<ab.a_2, StringCipher> {
    final gb.a_2 $this_module;

    DataStores(gb.a_2 $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final StringCipher invoke(ab.a_2 it) {
        gb.a_2 $this$invoke$iv = $this_module;
        Function0 factory$iv = ab.b_2.a();
        ya.c_2 resolver$iv = $this$invoke$iv.c().b();
        // Needs an unnamed Context binding registered in another module in the list.
        Context context = (Context) resolver$iv.n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Context.class), null, factory$iv));

        return new TinkCipher(context);
    }
}
