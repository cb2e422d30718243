package recycler;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items count as the same when their keys are equal; their contents count as the same only when
 * equal.
 */
public abstract class ItemDiffCallback<Item> extends DiffUtil.ItemCallback<Item> {

    public abstract String getKey(Item item);

    @Override
    public boolean areItemsTheSame(Item oldItem, Item newItem) {
        return Intrinsics.areEqual(getKey(oldItem), getKey(newItem));
    }

    @Override
    public boolean areContentsTheSame(Item oldItem, Item newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
