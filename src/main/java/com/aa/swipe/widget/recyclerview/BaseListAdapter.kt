package com.aa.swipe.widget.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * ListAdapter of BaseViewHolder rows: binds each row to its item and reports taps on a row to
 * itemClickListener.
 */
abstract class BaseListAdapter<E, H : BaseViewHolder<E, *>>(diffCallback: DiffUtil.ItemCallback<E>) :
    ListAdapter<E, H>(diffCallback) {

    var itemClickListener: ItemClickListener<E>? = null

    fun setOnItemClickListener(listener: ItemClickListener<E>) {
        itemClickListener = listener
    }

    /** Appends [items] after the current list; the diff runs against the list as it stands. */
    fun addAll(items: List<E>) {
        submitList(currentList + items)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(holder.entity, holder)
        }
    }
}
