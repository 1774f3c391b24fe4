/*
 * Shows tools menu entries in a RecyclerView. Each row comes from MenuItemViewHolder, which
 * receives the click listener passed in here. markItemSeen later clears an entry's new flag and
 * redraws the rows that match it.
 */
package io.wondrous.sns.livetools.adapter

import android.view.View
import android.view.ViewGroup
import io.wondrous.sns.ui.adapters.BaseRecyclerAdapter

class LiveToolsMenuListAdapter(
        menuItems: List<ToolsMenuItem>,
        private val clickListener: OnMenuItemClickListener
) : BaseRecyclerAdapter<ToolsMenuItem, View, MenuItemViewHolder>(menuItems) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MenuItemViewHolder(parent, clickListener)

    // Clears the "new" flag on every item sharing the given menu item id
    fun markItemSeen(item: ToolsMenuItem) {
        for (i in 0 until itemCount) {
            // Entries are matched by menu item id, not by object identity, so every entry with
            // that id is cleared, duplicates included.
            if (getItem(i).menuItem.itemId == item.menuItem.itemId) {
                getItem(i).isNew = false
                // Rebinds row i so its holder reads isNew again and hides the label.
                notifyItemChanged(i)
            }
        }
    }
}
