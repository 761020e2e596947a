// Stand-in for Groupie's Item (com.xwray.groupie, not served by the Maven registry): one row of a
// GroupAdapter, with its layout, the holder made for it and how it binds that holder.
package com.xwray.groupie;

import android.view.View;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    // Unless a subclass gives its own id, each item gets a distinct one.
    private final long id = NEXT_ID.decrementAndGet();

    public abstract int getLayout();

    public abstract VH createViewHolder(View itemView);

    public abstract void bindViewHolder(VH viewHolder, int position);

    public long getId() {
        return id;
    }

    // The adapter's update() keeps a row in place when its old and new items are the same.
    public boolean isSameAs(Item<?> other) {
        return getLayout() == other.getLayout() && getId() == other.getId();
    }

    public void onViewAttachedToWindow(VH viewHolder) {}

    public void onViewDetachedFromWindow(VH viewHolder) {}
}
