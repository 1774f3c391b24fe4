/*
 * Callback for an item click that receives the holder's stored entity, which may be null.
 */
package com.aa.swipe.widget.recyclerview

interface RecyclerViewItemClicked<E> {
    fun itemClicked(
        model: E?,
        holder: RecyclerViewHolder<E, *>,
    )
}
