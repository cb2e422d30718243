/*
 * Declares the data-layer bindings: when invoked with a ModuleDefinition, it appends two unnamed
 * Single entries, SessionStorage and StringCipher. Each entry is built by a factory lambda that is
 * given the module.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import module.ModuleDefinition;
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

    public final void declareDefinitions(ModuleDefinition module) {
        SessionStorageFactory sessionStorageFactory = new SessionStorageFactory(module);
        // One Single kind value serves both entries.
        DefinitionKind kind = DefinitionKind.Single;
        // Mask 140: types, path and attributes keep their default values.
        BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SessionStorage.class),
                null, null, kind, false, false, null, sessionStorageFactory, 140, null);

        module.getDefinitions().add(definition);

        // This entry is appended after SessionStorage, so the module's definitions list holds the
        // two in this order.
        StringCipherFactory stringCipherFactory = new StringCipherFactory(module);
        BeanDefinition definition1 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(StringCipher.class),
                null, null, kind, false, false, null, stringCipherFactory, 140, null);

        module.getDefinitions().add(definition1);
    }

    /**
     * Casts to ModuleDefinition, so another argument type throws ClassCastException; the Unit
     * return satisfies Function1.
     */
    @Override
    public Object invoke(Object module) {
        declareDefinitions((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
