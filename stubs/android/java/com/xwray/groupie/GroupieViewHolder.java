// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie, not served by the Maven registry):
// a RecyclerView holder that knows the Item last bound to it.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    Item<?> item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }
}
