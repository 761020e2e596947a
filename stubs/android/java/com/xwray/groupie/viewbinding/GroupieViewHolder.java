// Stand-in for Groupie's view-binding holder (com.xwray.groupie.viewbinding, not served by the
// Maven registry): a GroupieViewHolder that keeps the binding of its row.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
