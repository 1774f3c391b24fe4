/*
 * Holds the item list behind a RecyclerView adapter, exposes a read-only view of it, and sends the
 * adapter the change notification that fits each mutation. Replacing the list triggers a full
 * refresh, appending reports an inserted range, and removal reports one removed position. The
 * companion's four factory methods all return the same kind of factory, which builds one delegate
 * per adapter.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class SimpleAdapterDelegate<T>(
    private val adapter: RecyclerView.Adapter<*>
) : AdapterDelegateAdapter<T> {

    private val items = ArrayList<T>()
    /**
     * A live read-only view over items, so callers see later appends and removals without it being
     * rebuilt.
     */
    private var unmodifiableItems: List<T> = Collections.unmodifiableList(items)


    override fun getItems(): List<T> {
        return unmodifiableItems
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): T = items[position]

    override fun submitList(list: List<T>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        unmodifiableItems = Collections.unmodifiableList(items)
        adapter.notifyDataSetChanged()
    }

    override fun addItems(list: List<T>) {
        // The old size is the first new position; for example, 3 items plus 2 more gives
        // notifyItemRangeInserted(3, 2).
        val startPosition = items.size
        items.addAll(list)
        adapter.notifyItemRangeInserted(startPosition, list.size)
    }

    override fun removeItem(position: Int): T {
        val item = items.removeAt(position)
        adapter.notifyItemRemoved(position)
        return item
    }

    override fun onDestroy() {
        items.clear()
    }

    companion object {
        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> createFactory(): AdapterDelegateAdapter.Factory<T, VH> {
            return object : AdapterDelegateAdapter.Factory<T, VH> {
                override fun create(adapter: RecyclerView.Adapter<VH>): AdapterDelegateAdapter<T> {
                    return SimpleAdapterDelegate(adapter)
                }
            }
        }

        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> create(): AdapterDelegateAdapter.Factory<T, VH> = createFactory()

        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> factory(): AdapterDelegateAdapter.Factory<T, VH> = createFactory()

        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> createDelegate(): AdapterDelegateAdapter.Factory<T, VH> = createFactory()
    }
}
