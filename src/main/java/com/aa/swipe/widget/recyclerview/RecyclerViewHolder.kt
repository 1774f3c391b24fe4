/*
 * ViewHolder base on a data binding that remembers the last bound entity and its selection. bind
 * calls onBind with the new values before storing them, so inside onBind isSelected still holds
 * the previous selection. Click and long-click handlers report whatever entity is stored when the
 * tap happens.
 */
package com.aa.swipe.widget.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.res.ViewUtils

/**
 * See [RecyclerView.ViewHolder] for more details.
 */
abstract class RecyclerViewHolder<E, B : ViewDataBinding>(
    val binding: B,
) : RecyclerView.ViewHolder(binding.root) {

    private var entity: E? = null
    var isSelected = false
        private set

    abstract fun onBind(
        newEntity: E?,
        newSelected: Boolean,
    )

    fun bind(
        entity: E?,
        selected: Boolean = false,
    ) {
        onBind(entity, selected)
        this.entity = entity
        isSelected = selected
    }

    open fun setItemOnClickListener(itemOnClickListener: RecyclerViewItemClicked<E>) {
        ViewUtils.setOnClickListener(itemView) {
            itemOnClickListener.itemClicked(entity, this@RecyclerViewHolder)
        }
    }

    fun setItemOnLongClickListener(itemOnLongClickListener: RecyclerViewItemLongClicked<E>) {
        itemView.setOnLongClickListener {
            itemOnLongClickListener.itemLongClicked(entity, this@RecyclerViewHolder)
            // Returning true marks the long click as consumed.
            true
        }
    }
}
