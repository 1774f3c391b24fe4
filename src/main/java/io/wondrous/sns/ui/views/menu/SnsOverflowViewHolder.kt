/*
 * Shows one menu item as a list row: its title plus either its icon or its action view, with the
 * row's checked and enabled state copied from the item. The constructor attaches one click
 * listener to the title, the icon and the custom container, so a tap on any of them reports the
 * bound item to itemListener. The listener reads item at click time, so bind must have run before
 * the row is tapped.
 */
package io.wondrous.sns.ui.views.menu

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SnsOverflowViewHolder(
    view: View,
    private val itemListener: (MenuItem) -> Unit
) : AbsSnsOverflowViewHolder(view) {

    private val titleView: TextView = view.findViewById<TextView>(R.id.sns_menu_item_text)!!
    private val iconView: ImageView = view.findViewById<ImageView>(R.id.sns_menu_item_icon)!!
    private val customView: FrameLayout = view.findViewById<FrameLayout>(R.id.sns_menu_item_custom)!!

    /**
     * Reads item when the tap happens rather than when the listener is built, so one listener
     * serves every item this recycled row is later bound to.
     */
    private val clickListener = View.OnClickListener { itemListener.invoke(item!!) }

    /**
     * Shared by every action view placed in customView: the view keeps its own size and is
     * centered in the container.
     */
    private val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.CENTER
    }

    init {
        ViewUtils.setClickListener(titleView, clickListener)
        ViewUtils.setClickListener(customView, clickListener)
        ViewUtils.setClickListener(iconView, clickListener)
    }

    override fun bindMenuItem() {
        // Binds the last bound item again, so its action view is back in this row once attached.
        item?.let { bind(it, bindingAdapterPosition, emptyList()) }
    }

    override fun bind(item: MenuItem, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        titleView.text = item.title
        // Clears the previous item's action view first, so a recycled row never holds two.
        customView.removeAllViews()
        val actionView = item.actionView
        if (actionView == null) {
            iconView.isVisible = true
            customView.isVisible = false
            iconView.setImageDrawable(item.icon)
        } else {
            iconView.isVisible = false
            customView.isVisible = true
            // A view can have only one parent, and addView throws if it is still attached, for
            // example to a row it was bound to earlier.
            actionView.detachFromParent()
            customView.addView(actionView, layoutParams)
        }
        (itemView as? Checkable)?.let {
            // Checked only when the item is both checkable and checked; an item with isChecked
            // true but isCheckable false shows unchecked.
            it.isChecked = when {
                !item.isCheckable -> false
                item.isChecked -> true
                else -> false
            }
        }
        itemView.isEnabled = item.isEnabled
    }
}
