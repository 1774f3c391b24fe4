/*
 * Binds a generic tools-menu row (title, icon and an optional count) and reports taps to the
 * listener. bind casts its data to GenericItem, so it must only receive that type. The click
 * handler reads the holder's current item and passes on that item's own navigation route with the
 * adapter position.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.wondrous.sns.toolsmenu.GenericItem
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import com.aa.swipe.R
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder
import app.ui.res.ViewUtils

class GenericItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener
) : BaseRecyclerViewHolder<ToolsMenuItem, View>(
    inflater.inflate(R.layout.sns_tools_menu_generic_item_view, parent, false)
) {
    private val titleView: TextView = itemView.findViewById<TextView>(android.R.id.text1)!!
    private val iconView: ImageView = itemView.findViewById<ImageView>(android.R.id.icon)!!
    private val subtitleView: TextView = itemView.findViewById<TextView>(android.R.id.text2)!!

    override fun bind(data: ToolsMenuItem, position: Int) {
        super.bind(data, position)
        val item = data as GenericItem
        titleView.text = itemView.context.resources.getText(item.titleStringResource)
        iconView.setImageResource(item.iconDrawableResource)

        subtitleView.text = item.quantity.toString()
        // The count text is always set but shown only when it is above zero, so a count of 0 or
        // less hides the subtitle.
        subtitleView.visibility = if (item.quantity > 0) View.VISIBLE else View.GONE
    }

    init {
        ViewUtils.setClickListener(itemView) {
            // If no item is bound, or it is not a GenericItem, the cast yields null and the tap
            // returns without calling the listener.
            with(item as? GenericItem) {
                clickListener.onItemClicked(this ?: return@setClickListener, this.navigationRoute, adapterPosition)
            }
        }
    }
}
