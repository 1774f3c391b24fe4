package com.aa.swipe.widget.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * ListAdapter of BaseViewHolder rows: binds each row to its item and reports taps on a row to each
 * listener set with setOnItemClickListener (an adapter may listen to its own rows beside its screen).
 */
abstract class BaseListAdapter<E, H : BaseViewHolder<E, *>>(diffCallback: DiffUtil.ItemCallback<E>) :
    ListAdapter<E, H>(diffCallback) {

    private val itemClickListeners = mutableListOf<ItemClickListener<E>>()

    var itemClickListener: ItemClickListener<E>?
        get() = itemClickListeners.lastOrNull()
        set(value) {
            itemClickListeners.clear()
            value?.let(itemClickListeners::add)
        }

    fun setOnItemClickListener(listener: ItemClickListener<E>) {
        itemClickListeners += listener
    }

    /** Appends [items] after the current list; the diff runs against the list as it stands. */
    fun addAll(items: List<E>) {
        submitList(currentList + items)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bind(getItem(position))
    }

    /** Binds the row (a subclass may bind it its own way), then, with listeners set, reports its taps with the row's item. */
    override fun onBindViewHolder(holder: H, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        if (itemClickListeners.isEmpty()) return
        holder.itemView.setOnClickListener {
            val item = holder.entity ?: getItem(holder.bindingAdapterPosition)
            itemClickListeners.toList().forEach { it.onItemClick(item, holder) }
        }
    }
}
