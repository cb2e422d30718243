/*
 * Base RecyclerView holder driven by BaseRecyclerAdapter. bind draws a whole item, and bindPayload
 * applies one change payload to an item that is already bound.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder<Item> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public abstract void bind(Item item);

    public abstract void bindPayload(Item item, Object payload);
}
