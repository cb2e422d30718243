/*
 * Base ListAdapter that inflates one layout for every item and leaves binding to BaseViewHolder
 * subclasses. Subclasses supply the layout id and a holder factory, and diffing uses the given
 * ItemDiffCallback. Full binds call bind, while updates that carry payloads call bindPayload once
 * per payload.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public abstract class BaseRecyclerAdapter<Item, ViewHolder extends BaseViewHolder<Item>> extends ListAdapter<Item, ViewHolder> {

    public BaseRecyclerAdapter(ItemDiffCallback<Item> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    protected abstract ViewHolder createViewHolder(View view);

    protected abstract int getLayoutId();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = getItem(position);
        holder.bind(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list asks for a full rebind, so bind is used.
        if (payloads.isEmpty()) {
            holder.bind(getItem(position));
            return;
        }
        // With payloads ["a", "b"], bindPayload runs twice for the same item, in list order, and
        // bind is not called.
        Iterator<Object> it = payloads.iterator();
        while (it.hasNext()) {
            holder.bindPayload(getItem(position), it.next());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row uses getLayoutId. Inflating with attachToRoot false
        // applies the parent's layout params while leaving RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026      false\n            )");
        return createViewHolder(view);
    }
}
