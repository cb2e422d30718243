/*
 * A recycler adapter that shows notification view models, each row with a title, a message and an
 * arrow. Rows are matched for diffing by item id through NotificationIdExtractor. Each bind
 * subscribes to throttled clicks on the row and forwards them to the adapter's current onItemClick
 * callback. Only items that have an id are forwarded, and the arrow's visibility follows the same
 * flag. Until a callback is set, clicks go to a no-op listener.
 */
package app.notificationlist;

import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.s7.btoaintouch.R;
import app.article3.NotificationDataVM;
import app.ui.extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import recycler.ItemDiffCallback;

public final class NotificationsAdapter extends BaseRecyclerAdapter<NotificationDataVM, NotificationsAdapter.ViewHolder> {

    private final int layoutResId;
    /**
     * This is read at click time through getOnItemClick, so replacing it also changes the handler
     * for rows that are already bound.
     */
    private Function1<? super NotificationDataVM, Unit> onItemClick;

    public NotificationsAdapter() {
        super(new NotificationIdExtractor());
        layoutResId = R.layout.item_notification;
        onItemClick = NoOpClickListener.INSTANCE;
    }

    @Override
    protected int getLayoutId() {
        return layoutResId;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        return new ViewHolder(itemView);
    }

    public final Function1<NotificationDataVM, Unit> getOnItemClick() {
        // The cast only narrows the declared wildcard type. The stored function accepts
        // NotificationDataVM or a supertype of it, so invoking it with an item matches its
        // parameter.
        return (Function1<NotificationDataVM, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function1<? super NotificationDataVM, Unit> onItemClick) {
        // Null is refused, so dispatchClick can invoke the callback without checking it.
        Intrinsics.checkNotNullParameter(onItemClick, "<set-?>");
        this.onItemClick = onItemClick;
    }

    public final class ViewHolder extends BaseViewHolder<NotificationDataVM> {

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        // Only clickable items are passed on to the click listener.
        private static final void dispatchClick(NotificationDataVM item, NotificationsAdapter notificationsAdapter, Unit unit) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(notificationsAdapter, "this$0");
            // Items without an id are shown but ignore clicks.
            if (!item.isHasId()) return;

            notificationsAdapter.getOnItemClick().invoke(item);
        }

        @Override
        public void bind(final NotificationDataVM item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) itemView.findViewById(R.id.notificationTitle)).setText(item.getTitle());
            ((TextView) itemView.findViewById(R.id.notificationText)).setText(item.getMessage());
            // This local holds the same view as the field, so the null check, click stream and
            // arrow lookup below all act on this row.
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Observable clicks = RxView.clicks(itemView).map(VoidToUnit.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(VoidToUnit)");
            // Clicks pass through throttleClicks before they reach dispatchClick.
            Observable throttledClicks = ViewExtensionsKt.throttleClicks(clicks);
            final NotificationsAdapter notificationsAdapter = NotificationsAdapter.this;
            // The lambda captures the item from this bind call, and dispatchClick receives that
            // item.
            throttledClicks.subscribe((Consumer<Unit>) unit -> dispatchClick(item, notificationsAdapter, unit));
            ((ImageView) itemView.findViewById(R.id.notificationArrow)).setVisibility(ViewExtensionsKt.toInvisibleVisibility(item.isHasId()));
        }

        @Override
        public void bindPayload(final NotificationDataVM item, Object payload) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payload, "payload");
            // The payload is not inspected; any partial update rebinds the whole row.
            bind(item);
        }
    }

    public static final class NotificationIdExtractor extends ItemDiffCallback<NotificationDataVM> {
        @Override
        public String getKey(NotificationDataVM item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The id is the diff key, so two items with the same id are treated as the same row.
            return item.getId();
        }
    }

    /**
     * The default click handler: it null-checks its argument, does nothing else, and returns Unit.
     */
    static final class NoOpClickListener extends Lambda implements Function1 {
        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

        NoOpClickListener() {
            // The value passed to the superclass is the function's arity, one parameter.
            super(1);
        }

        public final void onClick(NotificationDataVM it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Object invoke(Object obj) {
            onClick((NotificationDataVM) obj);
            return Unit.INSTANCE;
        }
    }
}
