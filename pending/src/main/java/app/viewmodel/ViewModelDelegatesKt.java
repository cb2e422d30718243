package app.viewmodel;

import androidx.lifecycle.v_2;

import app.navigation.NavigationEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelDelegatesKt {
    /**
     * The receiver is only null-checked. The returned delegate does not keep it.
     */
    public static final <T extends NavigationEvent> KoinViewModelDelegate<T> viewModelLazy(v_2 viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "<this>");
        return new KoinViewModelDelegate<>();
    }
}
