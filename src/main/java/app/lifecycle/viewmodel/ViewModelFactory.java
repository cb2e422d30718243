package app.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds view models from a fixed set of initializers, matched by exact class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... viewModelInitializerArr) {
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.initializers = viewModelInitializerArr;
    }

    @Override
    public ViewModel create(Class cls) {
        return ViewModelProvider.Factory.super.create(cls);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        ViewModel t;
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        ViewModelInitializer<?>[] viewModelInitializerArr = this.initializers;
        int length = viewModelInitializerArr.length;
        int i = 0;
        ViewModel viewModel = null;
        // There is no early exit. Every matching initializer runs, and if two share a class the
        // last one wins.
        while (i < length) {
            ViewModelInitializer<?> viewModelInitializer = viewModelInitializerArr[i];
            i++;
            // Exact equality, so an initializer registered for a superclass or subclass never
            // matches.
            if (Intrinsics.areEqual(viewModelInitializer.getModelClass(), cls)) {
                Object invoke = ((Function1) viewModelInitializer.getInitializer()).invoke(creationExtras);
                // A non-ViewModel or null result becomes null and overwrites any earlier match's
                // result.
                if (invoke instanceof ViewModel) {
                    t = (ViewModel) invoke;
                } else {
                    t = null;
                }
                viewModel = t;
            }
        }
        if (viewModel != null) {
            // Unchecked cast. It relies on the initializer for cls producing that type.
            return (T) viewModel;
        }
        // Thrown when nothing matches or the last match returned no ViewModel. An empty
        // initializer array always throws.
        throw new IllegalArgumentException(Intrinsics.stringPlus("No initializer set for given class ", cls.getName()));
    }
}
