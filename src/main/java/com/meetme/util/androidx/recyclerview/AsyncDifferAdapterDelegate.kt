/*
 * Backs item storage with an AsyncListDiffer, so every change is submitted as a whole new list and
 * diffed against the current one. All reads go to the differ's current list, which may still hold
 * the previous items until a submitted diff finishes.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class AsyncDifferAdapterDelegate<T>(private val helper: AsyncListDiffer<T>) : AdapterDelegateAdapter<T> {

    companion object {
        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> create(
            adapter: RecyclerView.Adapter<VH>,
            diffCallback: DiffUtil.ItemCallback<T>
        ): AsyncDifferAdapterDelegate<T> {
            return AsyncDifferAdapterDelegate(AsyncListDiffer(adapter, diffCallback))
        }

        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> createFactory(
            diffCallback: DiffUtil.ItemCallback<T>
        ): AdapterDelegateAdapter.Factory<T, VH> {
            // The factory waits until an adapter is supplied and shares one diff callback across
            // every delegate it creates.
            return AdapterDelegateAdapter.Factory { adapter -> create(adapter, diffCallback) }
        }
    }

    @Suppress("unchecked_cast")
    override fun submitList(list: List<T>?) {
        helper.submitList(list)
    }

    override fun removeItem(position: Int): T {
        // A position outside the current list throws IndexOutOfBoundsException here, before
        // anything is submitted.
        val item = helper.currentList[position]
        // Kotlin's minus removes only the first element equal to item. With duplicates, the
        // earliest equal element is the one dropped.
        val list = helper.currentList - item
        helper.submitList(list)
        return item
    }

    override fun getItems(): List<T> {
        return helper.currentList
    }

    override fun getItem(position: Int): T {
        return helper.currentList[position]
    }

    override fun getItemCount(): Int {
        return helper.currentList.size
    }

    override fun addItems(list: List<T>) {
        // Builds a new list with the current items followed by the given list and submits it, so
        // the diff reports the added rows as insertions.
        helper.submitList(helper.currentList + list)
    }

    override fun onDestroy() {
        // Nothing to do
    }
}
