package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import app.navigation.NavigationEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelDelegatesKt {
    /**
     * The receiver is only null-checked. The returned delegate does not keep it.
     */
    public static final <T extends NavigationEvent> KoinViewModelDelegate<T> viewModelLazy(ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "<this>");
        return new KoinViewModelDelegate<>();
    }
}
