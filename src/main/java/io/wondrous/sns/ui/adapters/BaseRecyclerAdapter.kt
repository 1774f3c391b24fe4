package io.wondrous.sns.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of items, each bound to its BaseRecyclerViewHolder with its position.
 */
abstract class BaseRecyclerAdapter<T, V : View, VH : BaseRecyclerViewHolder<T, V>>(
    private var items: List<T>
) : RecyclerView.Adapter<VH>() {

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    /** Replaces the items and redraws every row. */
    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), position)
    }
}
