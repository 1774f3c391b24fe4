/*
 * Builds one row of the tools menu from the item layout and fills in title, icon and new label in
 * bind. Taps on the row go to the shared listener, which gets the entry bound most recently.
 */
package io.wondrous.sns.livetools.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder
import com.aa.swipe.R
import app.ui.res.ViewUtils

class MenuItemViewHolder(parent: ViewGroup, private val clickListener: OnMenuItemClickListener) :
        BaseRecyclerViewHolder<ToolsMenuItem, View>(parent.inflate(R.layout.sns_streamer_tools_menu_item_view, false)) {

    /**
     * The !! calls throw at construction if the inflated layout lacks any of these three ids.
     */
    private val titleView: TextView = itemView.findViewById<TextView>(android.R.id.text1)!!
    private val iconView: ImageView = itemView.findViewById<ImageView>(android.R.id.icon)!!
    private val newLabel: TextView = itemView.findViewById<TextView>(R.id.sns_tools_new_label)!!

    init {
        ViewUtils.setOnClickListener(itemView) {
            // Before the first bind there is no item, so a tap is ignored.
            val item = item ?: return@setOnClickListener
            clickListener.onItemClicked(item)
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        titleView.text = item.menuItem.title
        iconView.setImageDrawable(item.menuItem.icon)
        // GONE, unlike INVISIBLE, also frees the label's space in the row.
        newLabel.visibility = if (item.isNew) View.VISIBLE else View.GONE
    }
}
