/*
 * Returns a new KoinViewModelDelegate on each call. The receiver is only null-checked, because the
 * delegate gets its owner in getValue.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import me.aartikov.alligator.Screen;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelDelegatesKt {
    public static final <T extends Screen> KoinViewModelDelegate<T> viewModelLazy(ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "<this>");
        return new KoinViewModelDelegate<>();
    }
}
