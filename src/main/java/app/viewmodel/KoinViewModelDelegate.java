/*
 * Read-only property delegate that returns a Screen for its owner. Activity, DialogFragment and
 * Fragment owners each get their own getScreen overload on ScreenResolver. The resolver is fetched
 * once, on first use, through KoinViewModelInitializer and this component's getKoin().
 * DialogFragment is tested before Fragment because it is a Fragment subclass and would otherwise
 * take the Fragment overload. An owner of any other type, or a null owner, yields null.
 */
package app.viewmodel;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.container.AppScope;
import app.di2.KoinComponent;

/**
 * Property delegate that looks up ScreenResolver from AppScope and asks it for a value matching the
 * owner's type.
 */
public final class KoinViewModelDelegate<T extends Screen> implements ReadOnlyProperty<ViewModelStoreOwner, T>, KoinComponent {
    private final Lazy<ScreenResolver> screenResolver;

    public KoinViewModelDelegate() {
        // Supplies the parameters function that travels into the instance request for
        // ScreenResolver.
        Function0<Arguments> factory = ArgumentsKt.factory();
        // Lazy, so AppScope is queried only on the first getValue. The lookup uses an empty qualifier
        // and a null scope.
        this.screenResolver = LazyKt.lazy(new KoinViewModelInitializer(this, "", null, factory));
    }

    private final ScreenResolver getScreenResolver() {
        return this.screenResolver.getValue();
    }

    @SuppressWarnings("unchecked")
    public T getValue(ViewModelStoreOwner viewModelStoreOwner, KProperty<?> kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        if (viewModelStoreOwner instanceof Activity) {
            // The cast to T is unchecked because of erasure. A resolver returning a different
            // Screen type fails only where the caller uses the value as T.
            return (T) getScreenResolver().getScreen((Activity) viewModelStoreOwner);
        }
        if (viewModelStoreOwner instanceof DialogFragment) {
            return (T) getScreenResolver().getScreen((DialogFragment) viewModelStoreOwner);
        }
        if (viewModelStoreOwner instanceof Fragment) {
            return (T) getScreenResolver().getScreen((Fragment) viewModelStoreOwner);
        }
        return null;
    }

    @Override
    public AppScope getKoin() {
        // Uses the KoinComponent default implementation; this is the scope the lazy resolver
        // lookup queries.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
