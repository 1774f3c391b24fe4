package com.aa.swipe.widget.recyclerview

/** A tap on a BaseListAdapter row, with the row's entity (null before its first bind). */
interface ItemClickListener<E> {
    fun onItemClick(item: E?, viewHolder: BaseViewHolder<E, *>)
}
