/*
 * Callback for an item long click that receives the holder's stored, possibly null entity.
 */
package com.aa.swipe.widget.recyclerview

interface RecyclerViewItemLongClicked<E> {
    fun itemLongClicked(
        model: E?,
        holder: RecyclerViewHolder<E, *>,
    )
}
