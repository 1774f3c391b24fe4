/*
 * Abstracts item storage for a RecyclerView adapter: reading, replacing, appending and removing
 * items, plus cleanup. The factory builds an instance tied to a given adapter.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegateAdapter<T> {

    fun interface Factory<T, VH : RecyclerView.ViewHolder> {
        fun create(adapter: RecyclerView.Adapter<VH>): AdapterDelegateAdapter<T>
    }

    fun getItemCount(): Int

    fun getItem(position: Int): T

    fun submitList(list: List<T>?)

    fun getItems(): List<T>

    fun addItems(list: List<T>)

    fun removeItem(position: Int): T

    fun onDestroy()
}
