/*
 * Shows one article attachment as a title plus a count label built from its type and size, inside
 * a layout inflated into this FrameLayout. The label's CountLabelFormatter is resolved through
 * Koin by a TextFormatterProvider wrapped in a Lazy, and it is first needed during construction.
 * Clicks on the view are throttled and forwarded to the ResultListener together with the
 * attachment. findCachedViewById memoizes findViewById results in viewCache, so repeated lookups
 * of the same id skip the tree walk.
 */
package app.articledetail;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.container.AppScope;
import app.di2.KoinComponent;
import com.jakewharton.rxbinding2.internal.VoidToUnit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.article.ArticleAttachment;
import app.text.CountLabelFormatter;
import app.ui.extensions.ViewExtensionsKt;
import app.views.ResultListener;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ru.s7.btoaintouch.R;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint({"ViewConstructor"})
public final class ArticleAttachmentView extends FrameLayout implements KoinComponent {
    private final Lazy textFormatterLazy;
    // Keyed by view id and filled only with ids that were found, never with misses.
    public Map<Integer, View> viewCache;

    public ArticleAttachmentView(Context context, ArticleAttachment articleAttachment, ResultListener resultListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
        Intrinsics.checkNotNullParameter(resultListener, "articlesDetailView");
        this.viewCache = new LinkedHashMap();
        Function0<Arguments> parameters = ArgumentsKt.factory();
        // An empty name, a null scope and a parameters factory form the request; nothing is
        // resolved until the Lazy is first read.
        TextFormatterProvider textFormatterProvider = new TextFormatterProvider(this, "", null, parameters);
        this.textFormatterLazy = LazyKt.lazy(textFormatterProvider);
        // With attachToRoot true, inflate returns the root, which is this view, so the click
        // stream below observes this whole view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_article_attachment, this, true);
        ((TextView) findCachedViewById(R.id.attachmentTitle)).setText(articleAttachment.getTitle());
        ((TextView) findCachedViewById(R.id.attachmentInfo)).setText(getTextFormatter().formatCountLabel(articleAttachment.getType(), articleAttachment.getSize()));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Each click becomes one Unit value; throttleClicks then decides which of them reach the
        // listener.
        Observable<Unit> clicks = RxView.clicks(view).map(VoidToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(VoidToUnit)");
        ViewExtensionsKt.throttleClicks(clicks).subscribe(unit -> onAttachmentClicked(resultListener, articleAttachment, unit));
    }

    private static final void onAttachmentClicked(ResultListener resultListener, ArticleAttachment articleAttachment, Unit unit) {
        Intrinsics.checkNotNullParameter(resultListener, "$articlesDetailView");
        Intrinsics.checkNotNullParameter(articleAttachment, "$articleAttachment");
        resultListener.onResult(articleAttachment);
    }

    private final CountLabelFormatter getTextFormatter() {
        return (CountLabelFormatter) this.textFormatterLazy.getValue();
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // A miss falls back to findViewById. A null result is returned without being cached, so an
        // absent id is searched again on every call.
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                map.put(id, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public AppScope getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
