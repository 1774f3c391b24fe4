/*
 * Adapter that keeps the first headerOffset positions for headers and diffs the item list off the
 * main thread with AsyncListDiffer. The differ reports changes through OffsetListUpdateCallback,
 * which is given headerOffset so that item changes land past the headers. Each adapter position
 * maps to a list index by subtracting headerOffset.
 */
package com.aa.swipe.widget.recyclerview

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.swly.OffsetListUpdateCallback
import com.aa.swipe.util.GenericDiffUtil

/**
 * If you want to use this class make sure your Headers occur on the front of your items
 *
 * See [RecyclerView.Adapter] for more details
 */
@Suppress("kotlin:S1610")
abstract class HeaderRecyclerAdapter<E>(
    internal val headerOffset: Int,
    private val diffUtil: DiffUtil.ItemCallback<E> = GenericDiffUtil(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("kotlin:S107")
    private val listHelper by lazy { AsyncListDiffer(OffsetListUpdateCallback(this, headerOffset), AsyncDifferConfig.Builder(diffUtil).build()) }

    fun submitList(list: List<E>?) = submitList(list, null)

    fun submitList(list: List<E>?, commitCallback: Runnable?) {
        listHelper.submitList(list, commitCallback)
    }

    /**
     * Header and out-of-range positions give null; for example, with offset 2, position 1 maps to
     * index -1.
     */
    fun getItem(position: Int) = listHelper.currentList.getOrNull(position - headerOffset)

    fun isHeader(position: Int): Boolean = position >= 0 && position < headerOffset

    val currentList: List<E> get() = listHelper.currentList

    /**
     * Counts headers even when the list is empty, so offset 2 with no items gives 2.
     */
    override fun getItemCount(): Int = listHelper.currentList.size + headerOffset

    override fun getItemViewType(position: Int): Int = if (isHeader(position)) TYPE_HEADER else TYPE_ITEM

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
