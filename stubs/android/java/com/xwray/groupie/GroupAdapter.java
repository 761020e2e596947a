// Stand-in for Groupie's GroupAdapter (com.xwray.groupie, not served by the Maven registry): a
// RecyclerView adapter over a list of Items. Each item's layout is its view type; the holder is
// inflated from that layout and made by the item, which then binds it (and sets its own clicks).
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds only Items; Groupie's GroupAdapter also takes Groups such as Section and flattens them
 * into rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item<?>> items = new ArrayList<>();

    public void add(Item<?> item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void add(int index, Item<?> item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    // Replaces the items, notifying only the rows that differ (isSameAs keeps a row, equals keeps
    // its content).
    public void update(Collection<? extends Item<?>> newItems) {
        List<Item<?>> oldItems = new ArrayList<>(items);
        List<Item<?>> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).isSameAs(updated.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Groupie compares contents with Item.hasSameContentAs and can pass change
                // payloads; this stub uses equals and no payloads.
                return oldItems.get(oldPosition).equals(updated.get(newPosition));
            }
        });
        items.clear();
        items.addAll(updated);
        diff.dispatchUpdatesTo(this);
    }

    public int getGroupCount() {
        return items.size();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public int getAdapterPosition(Item<?> item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Groupie matches on getViewType(), which defaults to the layout; here only getLayout()
        // counts.
        Item item = null;
        for (Item<?> candidate : items) {
            if (candidate.getLayout() == viewType) {
                item = candidate;
                break;
            }
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // No click listener is set, and recycling brings no unbind call, unlike Groupie's adapter.
        Item item = items.get(position);
        holder.item = item;
        item.bindViewHolder(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        Item item = holder.item;
        if (item != null) item.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        Item item = holder.item;
        if (item != null) item.onViewDetachedFromWindow(holder);
    }
}
