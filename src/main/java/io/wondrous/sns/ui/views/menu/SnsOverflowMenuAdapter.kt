/*
 * Shows menu items in a RecyclerView and picks one of two row layouts, based on whether an item's
 * action view is a consumables feedback view. The view type goes through resolveMenuItem to a
 * SnsOverflowMenuItem object, which chooses the layout for the text direction. Holders are never
 * recycled and are bound again each time they attach to the window. A click calls the item
 * listener and then redraws that row, and a finished timer also redraws its row.
 */
package io.wondrous.sns.ui.views.menu

import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.consumables.views.SnsConsumablesActiveFeedbackView
import io.wondrous.sns.util.extensions.inflate

class SnsOverflowMenuAdapter(
    private val isLeftToRight: Boolean,
    private val itemListener: (MenuItem) -> Unit
) : RecyclerListAdapter<MenuItem, AbsSnsOverflowViewHolder>(SimpleAdapterDelegate.create()) {

    companion object {
        const val ITEM_VIEW_TYPE_REGULAR = 1
        const val ITEM_VIEW_TYPE_CONSUMABLES = 2
    }

    init {
        // Stable ids come from each MenuItem's itemId, through getItemId.
        setHasStableIds(true)
    }

    private fun resolveMenuItem(type: Int) =
        if (type == ITEM_VIEW_TYPE_CONSUMABLES) SnsOverflowMenuItemConsumables
        else SnsOverflowMenuItemRegular

    private fun createItemView(parent: ViewGroup, type: Int) =
        parent.inflate(resolveMenuItem(type).getLayoutRes(isLeftToRight), false)

    /**
     * An item with no action view, or with any other kind of action view, gets the regular type.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position).actionView) {
            is SnsConsumablesActiveFeedbackView -> ITEM_VIEW_TYPE_CONSUMABLES
            else -> ITEM_VIEW_TYPE_REGULAR
        }

    override fun getItemId(position: Int) = getItem(position).itemId.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsSnsOverflowViewHolder =
        (if (viewType == ITEM_VIEW_TYPE_CONSUMABLES)
            SnsOverflowViewConsumablesHolder(
                createItemView(parent, viewType) as FrameLayout,
                isLeftToRight,
                { handleItemClick(it) },
                { handleTimerEnd(it) }
            )
        else
            SnsOverflowViewHolder(createItemView(parent, viewType)) { handleItemClick(it) })
            .apply { setIsRecyclable(false) }

    override fun onViewAttachedToWindow(holder: AbsSnsOverflowViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bindMenuItem()
    }
    fun handleItemClick(menuItem: MenuItem?) {
        menuItem?.let {
            itemListener(it)
            val index = getItems().indexOf(it)
            // Redraws the clicked row after the listener runs, so any change the listener made to
            // the item shows up. An item that is no longer in the list is skipped.
            if (index != -1) notifyItemChanged(index)
        }
    }

    fun handleTimerEnd(menuItem: MenuItem?) {
        menuItem?.let {
            val index = getItems().indexOf(it)
            if (index != -1) notifyItemChanged(index)
        }
    }
}
