package com.meetme.util.android.recyclerview.adapter.merge

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup

/**
 * Shows several adapters and single views one after another in one RecyclerView. Each part can be
 * hidden and shown again without being removed. Sub-adapter changes are passed on at the part's
 * position. One part may be marked as the main adapter, the one this adapter wraps (item
 * decorations read it through getWrappedAdapter and positionOffset).
 */
open class MergeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), GridSpanSizeLookup {

    private inner class Piece(val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.AdapterDataObserver() {
        var visible = true

        val count: Int
            get() = if (visible) adapter.itemCount else 0

        val start: Int
            get() = startOf(this)

        override fun onChanged() {
            if (visible) notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (visible) notifyItemRangeChanged(start + positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            if (visible) notifyItemRangeChanged(start + positionStart, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (visible) notifyItemRangeInserted(start + positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (visible) notifyItemRangeRemoved(start + positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (visible) {
                for (i in 0 until itemCount) {
                    notifyItemMoved(start + fromPosition + i, start + toPosition + i)
                }
            }
        }
    }

    private val pieces = mutableListOf<Piece>()

    /**
     * View types of the parts, each held as its adapter and its own view type; the merged view type
     * is the index in this list, so parts never clash.
     */
    private val viewTypes = mutableListOf<Pair<RecyclerView.Adapter<RecyclerView.ViewHolder>, Int>>()

    private var mainAdapter: RecyclerView.Adapter<*>? = null

    fun addAdapter(adapter: RecyclerView.Adapter<*>) {
        addAdapter(pieces.size, adapter)
    }

    @Suppress("UNCHECKED_CAST")
    fun addAdapter(index: Int, adapter: RecyclerView.Adapter<*>) {
        val piece = Piece(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        pieces.add(index, piece)
        adapter.registerAdapterDataObserver(piece)
        if (piece.count > 0) notifyItemRangeInserted(piece.start, piece.count)
    }

    /**
     * Adds the adapter and makes it the one this adapter wraps.
     */
    fun setMainAdapter(adapter: RecyclerView.Adapter<*>) {
        mainAdapter = adapter
        addAdapter(adapter)
    }

    fun getWrappedAdapter(): RecyclerView.Adapter<*>? = mainAdapter

    /**
     * The number of shown items ahead of the main adapter's first item.
     */
    fun positionOffset(): Int = pieces.firstOrNull { it.adapter === mainAdapter }?.start ?: 0

    /**
     * Adds a single view, shown as one item of the given view type.
     */
    fun addView(view: View, viewType: Int) {
        addAdapter(SpanSizedViewHolder(view, viewType))
    }

    fun setViewVisible(view: View, visible: Boolean) {
        pieces.firstOrNull { (it.adapter as? SpanSizedViewHolder)?.view === view }?.let { setVisible(it, visible) }
    }

    fun setAdapterVisible(adapter: RecyclerView.Adapter<*>, visible: Boolean) {
        pieces.firstOrNull { it.adapter === adapter }?.let { setVisible(it, visible) }
    }

    private fun setVisible(piece: Piece, visible: Boolean) {
        if (piece.visible == visible) return
        val start = piece.start
        if (visible) {
            piece.visible = true
            if (piece.count > 0) notifyItemRangeInserted(start, piece.count)
        } else {
            val count = piece.count
            piece.visible = false
            if (count > 0) notifyItemRangeRemoved(start, count)
        }
    }

    private fun startOf(piece: Piece): Int {
        var start = 0
        for (p in pieces) {
            if (p === piece) break
            start += p.count
        }
        return start
    }

    /**
     * The part that shows the item at position, and the item's position within that part.
     */
    private fun pieceAt(position: Int): Pair<Piece, Int> {
        var local = position
        for (p in pieces) {
            if (local < p.count) return p to local
            local -= p.count
        }
        throw IndexOutOfBoundsException("No item at $position, count $itemCount")
    }

    override fun getItemCount(): Int = pieces.sumOf { it.count }

    override fun getItemViewType(position: Int): Int {
        val (piece, local) = pieceAt(position)
        val type = piece.adapter to piece.adapter.getItemViewType(local)
        val index = viewTypes.indexOf(type)
        if (index >= 0) return index
        viewTypes.add(type)
        return viewTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val (adapter, type) = viewTypes[viewType]
        return adapter.onCreateViewHolder(parent, type)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (piece, local) = pieceAt(position)
        piece.adapter.onBindViewHolder(holder, local)
    }

    /**
     * Parts that are no GridSpanSizeLookup take one span per item.
     */
    override fun getSpanSize(position: Int): Int {
        val (piece, local) = pieceAt(position)
        return (piece.adapter as? GridSpanSizeLookup)?.getSpanSize(local) ?: 1
    }
}
