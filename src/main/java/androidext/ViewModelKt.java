/*
 * Fetches a ViewModel from a ViewModelStore and creates it through the global container when the
 * store has none under the key.
 */
package androidext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import app.arguments.Arguments;
import app.di2.KoinKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Gets a ViewModel from the owner's store (or the one from supplies), created through the container.
 */
public final class ViewModelKt {
    public static final <T extends ViewModel> T getViewModel(LifecycleOwner owner, KClass<T> clazz, String key, String name,
                                                             Function0<ViewModelStoreOwner> from, Function0<Arguments> parameters) {
        // With no from supplier, the owner is cast to ViewModelStoreOwner, and an owner that is
        // not one fails here with ClassCastException.
        ViewModelStoreOwner store = from != null ? from.invoke() : (ViewModelStoreOwner) owner;
        ViewModelProvider provider = new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(Class<V> modelClass) {
                // The requested modelClass is ignored: the instance always comes from resolving
                // clazz, with a null name replaced before lookup.
                return KoinKt.getGlobalKoin().resolveInstance(name != null ? name : "", clazz, null, parameters);
            }
        });
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(clazz);
        // The provider calls create only when the store has no entry under the key, so a custom
        // key keeps a separate instance of the same class.
        return key != null ? provider.get(key, javaClass) : provider.get(javaClass);
    }
}
