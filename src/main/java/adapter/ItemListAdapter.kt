package adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over its own copy of a list of items.
 */
abstract class ItemListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    /** Replaces the items and redraws every row. */
    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Replaces the items and reports only the changes in diff, which was computed against the old items. */
    fun updateItems(items: List<T>, diff: DiffUtil.DiffResult) {
        this.items.clear()
        this.items.addAll(items)
        diff.dispatchUpdatesTo(this)
    }
}
