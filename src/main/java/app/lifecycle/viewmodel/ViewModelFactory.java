/*
 * ViewModel factory that builds models from a fixed array of ViewModelInitializer entries, matched
 * by exact class. The two-argument create scans every initializer and runs each one whose class
 * equals the requested class, passing it the extras. The last match's result is kept. If nothing
 * matched, or the kept result is not a ViewModel, create throws IllegalArgumentException naming
 * the class.
 */
package app.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return ViewModelProvider.Factory.super.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
        ViewModel created;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        ViewModelInitializer<?>[] initializers = this.initializers;
        int length = initializers.length;
        int i = 0;
        ViewModel viewModel = null;
        while (i < length) {
            ViewModelInitializer<?> viewModelInitializer = initializers[i];
            i++;
            // Equality is exact: an initializer registered for a subclass or superclass of
            // modelClass does not match.
            if (Intrinsics.areEqual(viewModelInitializer.getModelClass(), modelClass)) {
                Object result = viewModelInitializer.getInitializer().invoke(creationExtras);
                if (result instanceof ViewModel) {
                    created = (ViewModel) result;
                } else {
                    created = null;
                }
                // There is no break, so a later matching initializer overrides an earlier result,
                // and a non-ViewModel result resets it to null.
                viewModel = created;
            }
        }
        if (viewModel != null) {
            // Unchecked cast. It relies on the initializer for modelClass producing that type.
            return (T) viewModel;
        }
        // Example: initializers for A and B, request for C, so nothing matches, viewModel stays
        // null and the message names C.
        throw new IllegalArgumentException(Intrinsics.stringPlus("No initializer set for given class ", modelClass.getName()));
    }
}
