/*
 * Pairs a ViewModel class with a function that builds an instance from CreationExtras.
 * ViewModelFactory compares getModelClass with the requested class and calls getInitializer with
 * the extras.
 */
package app.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer<T extends ViewModel> {
    private final Function1<CreationExtras, T> initializer;
    private final Class<T> modelClass;

    public ViewModelInitializer(Class<T> modelClass, Function1<? super CreationExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(modelClass, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.modelClass = modelClass;
        // The cast only narrows the declared wildcard types. The same function object is stored
        // and called with CreationExtras.
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }

    public final Function1<CreationExtras, T> getInitializer() {
        return this.initializer;
    }

    public final Class<T> getModelClass() {
        return this.modelClass;
    }
}
