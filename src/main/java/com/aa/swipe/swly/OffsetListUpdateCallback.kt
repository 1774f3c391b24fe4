/*
 * Forwards list diff updates to a RecyclerView adapter after shifting each position by a fixed
 * offset, so changes computed for a sublist land on the right adapter rows when other rows precede
 * it.
 */
package com.aa.swipe.swly

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class OffsetListUpdateCallback(private val adapter: RecyclerView.Adapter<*>, private val offset: Int) : ListUpdateCallback {
    /**
     * With offset 1, list position 0 becomes adapter row 1; counts and payloads pass through
     * unchanged.
     */
    fun applyOffset(position: Int) = position + offset

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(applyOffset(position), count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(applyOffset(position), count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(applyOffset(fromPosition), applyOffset(toPosition))
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(applyOffset(position), count)
    }
}
