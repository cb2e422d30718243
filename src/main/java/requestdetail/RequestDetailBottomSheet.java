/*
 * Shows one ServiceRequest in a bottom sheet dialog. onCreate sets the theme, onCreateDialog sets
 * the peek height, onCreateView inflates the layout, and onViewCreated reads the
 * RequestDetailScreen and fills the views through bindRequest. The binding, the DateFormatter and
 * the screen each come from a delegate set up in the constructor, so none of them exists until it
 * is first read.
 */
package requestdetail;

import ru.s7.btoaintouch.R;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.arguments.ArgumentsKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.s7.btoaintouch.databinding.FragmentDetailRequestBinding;

import app.datetime.DateFormatter;

import app.viewmodel.KoinViewModelDelegate;
import app.viewmodel.ViewModelDelegatesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.requests.ServiceRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestDetailBottomSheet extends BottomSheetDialogFragment {
    // Metadata of the delegated "binding" and "screen" properties, passed to their delegates.
    static final KProperty[] DELEGATED_PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RequestDetailBottomSheet.class, "binding", "getBinding()Lru/s7/btoaintouch/databinding/FragmentDetailRequestBinding;", 0)), Reflection.property1(new PropertyReference1Impl(RequestDetailBottomSheet.class, "screen", "getScreen()Lru/s7/btoaintouch/features/request_detail/presentation/RequestDetailScreen;", 0))};
    /**
     * Emptied in onDestroyView, so its entries never outlive the view they came from.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Produces a binding from requireView through BindingFactory, so it may only be read while the
     * view exists, that is, from onViewCreated until onDestroyView.
     */
    private final ViewBindingProperty bindingDelegate;
    /**
     * Resolved on first read, which is in bindRequest. The same DateFormatter is reused
     * afterwards.
     */
    private final Lazy dateFormatterLazy;
    /**
     * Supplies the RequestDetailScreen returned by getScreen.
     */
    private final KoinViewModelDelegate argsProperty;

    public RequestDetailBottomSheet() {
        super();
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), onViewDestroyed);
        this.dateFormatterLazy = LazyKt.lazy(new DateFormatterProvider(this, "", null, ArgumentsKt.factory()));
        this.argsProperty = ViewModelDelegatesKt.viewModelLazy(this);
    }

    private final FragmentDetailRequestBinding getBinding() {
        // Entry 0 describes the binding property and entry 1 the screen property. The order must
        // match DELEGATED_PROPERTIES.
        KProperty prop = DELEGATED_PROPERTIES[0];
        return (FragmentDetailRequestBinding) this.bindingDelegate.getValue(this, prop);
    }

    private final DateFormatter getDateFormatter() {
        return (DateFormatter) this.dateFormatterLazy.getValue();
    }

    private final RequestDetailScreen getScreen() {
        KProperty prop = DELEGATED_PROPERTIES[1];
        return (RequestDetailScreen) this.argsProperty.getValue(this, prop);
    }

    private final void bindRequest(ServiceRequest serviceRequest) {
        FragmentDetailRequestBinding binding = getBinding();
        // R.string.request_number is filled with the request id as its format argument.
        binding.bodyText.setText(getBinding().getRoot().getContext().getString(R.string.request_number, serviceRequest.getRequestId()));
        binding.authorText.setText(binding.getRoot().getContext().getString(serviceRequest.getModuleType().getTitleRes()));
        // This view shows the creation date as formatted by the DateFormatter's formatDotted.
        binding.titleView.setText(getDateFormatter().formatDotted(serviceRequest.getCreatedAt()));
        binding.countText.setText(binding.getRoot().getContext().getString(serviceRequest.getRequestType().getTitleRes()));
        // The status view takes its text, text colour and background tint from the same status, so
        // all three change together.
        binding.sourceText.setText(binding.getRoot().getContext().getString(serviceRequest.getCurrentStatus().getTitleRes()));
        binding.sourceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), serviceRequest.getCurrentStatus().getTextColorRes()));
        // The tint is applied to the view's existing background drawable, so the layout must give
        // sourceText a background or getBackground returns null.
        binding.sourceText.getBackground().setTint(ContextCompat.getColor(binding.getRoot().getContext(), serviceRequest.getCurrentStatus().getBackgroundColorRes()));
        String comment = serviceRequest.getComment();
        if (comment != null) {
            // The comment is rendered as HTML in compact mode. The return skips the hiding
            // below.
            binding.subtitleView.setText(Html.fromHtml(comment, Html.FROM_HTML_MODE_COMPACT));
            return;
        }
        // Reached only when there is no comment. Both the description section and its title are
        // hidden so that no empty heading remains.
        View descriptionScroll = binding.descriptionScroll;
        Intrinsics.checkNotNullExpressionValue(descriptionScroll, "descriptionScroll");
        // GONE, so the hidden sections take no space.
        descriptionScroll.setVisibility(View.GONE);
        View descriptionTitle = binding.descriptionTitle;
        Intrinsics.checkNotNullExpressionValue(descriptionTitle, "descriptionTitle");
        descriptionTitle.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout resource id for the sheet's content, which the view binding binds to.
        return inflater.inflate(R.layout.fragment_detail_request, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The peek height is half the screen height in whole pixels. For example, 1920 gives 960
        // and 1921 also gives 960 because of integer division.
        dialog.getBehavior().setPeekHeight(requireContext().getResources().getDisplayMetrics().heightPixels / 2);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The screen and its request are both required; if either is null, the method ends in
        // IllegalStateException before anything is bound.
        RequestDetailScreen screen = getScreen();
        if (screen != null) {
            ServiceRequest request = screen.getRequest();
            if (request != null) {
                // Binding happens here, after super.onViewCreated, once the view exists for the
                // binding delegate.
                bindRequest(request);
                return;
            }
        }
        throw new IllegalStateException("Request must be provided");
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL, combined with the given theme resource. It is set in onCreate,
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetTheme);
    }
}
