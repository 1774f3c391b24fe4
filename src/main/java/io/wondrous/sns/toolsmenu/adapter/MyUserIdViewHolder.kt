/*
 * Shows the user's own ID in a tools-menu row. On tap it reports the bound item with the fixed
 * MY_USER_ID route and the adapter position. bind needs a MyUserId item and throws
 * ClassCastException for any other type.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.wondrous.sns.toolsmenu.MyUserId
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import com.aa.swipe.R
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder
import app.ui.res.ViewUtils

class MyUserIdViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener
) : BaseRecyclerViewHolder<ToolsMenuItem, View>(
    inflater.inflate(R.layout.sns_tools_menu_my_user_id, parent, false)
) {

    private val userIdView: TextView = itemView.findViewById<TextView>(android.R.id.text2)!!

    override fun bind(data: ToolsMenuItem, position: Int) {
        super.bind(data, position)
        (data as MyUserId).let {
            userIdView.text = it.id
        }
    }

    init {
        ViewUtils.setClickListener(itemView) {
            // A tap while no item is bound is ignored rather than reported.
            clickListener.onItemClicked(item ?: return@setClickListener, NavigationRoute.MY_USER_ID, adapterPosition)
        }
    }
}
