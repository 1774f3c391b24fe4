/*
 * Binds each view holder by passing its item, its position and the full current item list, all
 * read from the item holder the factory was given.
 */
package com.meetme.util.androidx.recyclerview

class AutoBindDelegate<T, VH : RecyclerListViewHolder<T>>(private val adapter: AdapterDelegateAdapter<T>) : AdapterBindDelegate<T, VH> {

    companion object {
        fun <T, VH : RecyclerListViewHolder<T>> createFactory(): AdapterBindDelegate.Factory<T, VH> {
            return AdapterBindDelegate.Factory { AutoBindDelegate(it) }
        }

        /**
         * Alias of createFactory.
         */
        fun <T, VH : RecyclerListViewHolder<T>> factory(): AdapterBindDelegate.Factory<T, VH> = createFactory()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = adapter.getItem(position)
        val items = adapter.getItems()
        // The cast only widens the element type to match the signature of bind.
        holder.bind(item, position, items as List<Any>)
    }
}
