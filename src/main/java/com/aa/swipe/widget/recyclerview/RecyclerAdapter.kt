/*
 * ListAdapter base that passes item clicks and long clicks on to registered listeners. When a
 * holder is created, onCreateViewHolder gives it one dispatcher, but only if listeners are already
 * registered at that moment. The dispatcher then walks the current list on every click. Listeners
 * added after holders already exist reach only holders created later.
 */
package com.aa.swipe.widget.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * See [RecyclerView.Adapter] for more details
 */
abstract class RecyclerAdapter<E, H : RecyclerViewHolder<E, *>>(diffUtil: DiffUtil.ItemCallback<E>) :
    ListAdapter<E, H>(diffUtil) {

    private val itemOnClickListeners = mutableListOf<RecyclerViewItemClicked<E>>()
    private val itemOnLongClickListeners = mutableListOf<RecyclerViewItemLongClicked<E>>()

    fun addItemOnClickListener(listener: RecyclerViewItemClicked<E>) {
        // Equal listeners are not added twice, so each one fires once per click.
        if (!itemOnClickListeners.contains(listener)) {
            itemOnClickListeners.add(listener)
        }
    }

    /**
     * Final, so subclasses build holders only through createHolder and the listener wiring always
     * runs.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        return createHolder(parent, viewType).also { holder ->
            if (itemOnClickListeners.isNotEmpty()) {
                holder.setItemOnClickListener(object : RecyclerViewItemClicked<E> {
                    override fun itemClicked(model: E?, holder: RecyclerViewHolder<E, *>) {
                        itemOnClickListeners.forEach { it.itemClicked(model, holder) }
                    }
                })
            }

            if (itemOnLongClickListeners.isNotEmpty()) {
                holder.setItemOnLongClickListener(object : RecyclerViewItemLongClicked<E> {
                    override fun itemLongClicked(model: E?, holder: RecyclerViewHolder<E, *>) {
                        itemOnLongClickListeners.forEach { it.itemLongClicked(model, holder) }
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: H, position: Int) = holder.bind(getItem(position))

    abstract fun createHolder(parent: ViewGroup, viewType: Int): H
}
