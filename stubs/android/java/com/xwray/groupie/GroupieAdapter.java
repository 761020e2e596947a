// Stand-in for Groupie's GroupieAdapter (com.xwray.groupie, not served by the Maven registry): a
// GroupAdapter over plain GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {}
