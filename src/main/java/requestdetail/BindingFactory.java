/*
 * Creates the FragmentDetailRequestBinding for RequestDetailBottomSheet's binding delegate by
 * binding to a fragment's already-inflated view.
 */
package requestdetail;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import ru.s7.btoaintouch.databinding.FragmentDetailRequestBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding bind(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view, so this works
        // only between onCreateView returning a view and that view's destruction.
        return FragmentDetailRequestBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object o) {
        return bind((Fragment) o);
    }
}
