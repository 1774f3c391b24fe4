/*
 * Submits two strings to a minimal subclass of the adapter base and checks the position mapping:
 * the list commits and calls back, items sit one position down under a header row, and view types
 * tell the header from the items. The subclass gives a plain string diff and empty view holders,
 * since only counts, lookups and view types are read.
 */
package com.aa.swipe.widget.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The SWLY grid's adapter base: one header row above the diffed items. */
@RunWith(RobolectricTestRunner::class)
class BaseItemAdapterTest {

    private class Adapter : BaseItemAdapter<String>(1, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun itemsSitBelowTheHeaderRow() {
        val adapter = Adapter()
        var committed = false
        adapter.submitItems(listOf("a", "b")) { committed = true }
        // Draining the main looper lets the submission commit and its callback run before anything
        // is read.
        ShadowLooper.idleMainLooper()

        assertEquals(true, committed)
        // Two items plus the header row: 2 + 1 = 3.
        assertEquals(3, adapter.itemCount)
        // The header position has no item, and position 3, past the end, also gives null rather
        // than throwing.
        assertNull(adapter.getItem(0))
        assertEquals("a", adapter.getItem(1))
        assertEquals("b", adapter.getItem(2))
        assertNull(adapter.getItem(3))
        assertEquals(BaseItemAdapter.VIEW_TYPE_HEADER, adapter.getItemViewType(0))
        assertEquals(BaseItemAdapter.VIEW_TYPE_ITEM, adapter.getItemViewType(1))
    }
}
