package app.di3;

import app.articles.SessionStorage;
import app.crypto.StringCipher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class DataModuleDef extends Lambda implements Function1 {
    public static final DataModuleDef INSTANCE = new DataModuleDef();

    DataModuleDef() {
        super(1);
    }

    /**
     * Registers two single definitions, one for SessionStorage and one for StringCipher, each with
     * an empty qualifier.
     */
    public final void declareDefinitions(gb.a_2 $this$module) {
        DataRepositories repositories = new DataRepositories($this$module);
        hb.b_2 kind = hb.b_2.Single;
        // Mask 140: types, path and attributes keep their default values.
        hb.a_2 definition = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(SessionStorage.class),
                null, null, kind, false, false, null, repositories, 140, null);

        // Adds the definition to the module's collection; without this the SessionStorage binding
        // would not exist.
        $this$module.b().add(definition);

        // The StringCipher binding reuses the same Single kind, so one cipher instance is shared.
        DataStores stores = new DataStores($this$module);
        hb.a_2 definition1 = new hb.a_2<>("", Reflection.getOrCreateKotlinClass(StringCipher.class),
                null, null, kind, false, false, null, stores, 140, null);

        $this$module.b().add(definition1);
    }

    @Override
    public Object invoke(Object o) {
        declareDefinitions((gb.a_2) o);
        return Unit.INSTANCE;
    }
}
