/*
 * Header holder for an empty favorites list whose management container calls
 * listener.onManageClicked when clicked.
 */
package io.wondrous.sns.feed2

import android.view.View
import android.widget.LinearLayout
import io.wondrous.sns.R
import io.wondrous.sns.feed2.model.LiveFeedItem
import app.ui.res.ViewUtils

class LiveFavoritesEmptyHeaderViewHolder(
    view: View,
    private val listener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view) {

    private val manageContainer: LinearLayout = view.findViewById<LinearLayout>(R.id.sns_live_favorites_management_container)!!

    init {
        ViewUtils.setOnClickListener(manageContainer) { listener.onManageClicked() }
    }

    /**
     * Shows the container only when favorites management is enabled; a null config hides it with
     * GONE.
     */
    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig?) {
        if (config?.isFavoritesManagementEnabled != true) {
            manageContainer.visibility = View.GONE
        } else {
            manageContainer.visibility = View.VISIBLE
        }
    }
}
