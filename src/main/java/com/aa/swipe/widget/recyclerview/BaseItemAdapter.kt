package com.aa.swipe.widget.recyclerview

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.swly.OffsetListUpdateCallback

/**
 * Adapter of a diffed item list shown below headerCount header rows: adapter position p holds item
 * p - headerCount, and list changes are reported shifted by the header rows.
 */
abstract class BaseItemAdapter<T : Any>(
    private val headerCount: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(
        OffsetListUpdateCallback(this, headerCount),
        AsyncDifferConfig.Builder(diffCallback).build(),
    )

    val items: List<T>
        get() = differ.currentList

    /** commitCallback runs once the new list is shown. */
    fun submitItems(list: List<T>, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    /** The item at an adapter position; null for a header row or a position past the list. */
    fun getItem(position: Int): T? = items.getOrNull(position - headerCount)

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size + headerCount

    /** Header rows have view type 0, item rows 1. */
    override fun getItemViewType(position: Int): Int = if (position < headerCount) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
