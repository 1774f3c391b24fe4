/*
 * Binds a view holder at a position; the factory builds each binder from the item holder that
 * supplies its items.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface AdapterBindDelegate<T, VH : RecyclerView.ViewHolder> {

    fun interface Factory<T, VH : RecyclerView.ViewHolder> {
        fun create(adapter: AdapterDelegateAdapter<T>): AdapterBindDelegate<T, VH>
    }

    fun onBindViewHolder(holder: VH, position: Int)
}
