package com.aa.swipe.widget.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A data-bound row of a BaseListAdapter. bind keeps the bound entity and hands it to bindEntity.
 */
abstract class BaseViewHolder<E, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    var entity: E? = null
        private set

    open fun bindEntity(newEntity: E?, newSelected: Boolean) {}

    open fun bind(entity: E?, selected: Boolean = false) {
        bindEntity(entity, selected)
        this.entity = entity
    }

    /** Binds the row to a new entity (the form the notification settings' adapter calls). */
    fun update(entity: E?, selected: Boolean) = bind(entity, selected)
}
