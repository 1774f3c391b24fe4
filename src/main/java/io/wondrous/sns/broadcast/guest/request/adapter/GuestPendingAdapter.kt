/*
 * Lists pending guest requests, reusing the base view holder and adding click handling when each
 * holder is created. A click on the row sends the viewer's user objectId to onItemClicked, and the
 * accept button sends the bound item to onAddBtnClicked.
 */
package io.wondrous.sns.broadcast.guest.request.adapter

import android.view.View
import android.view.ViewGroup
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class GuestPendingAdapter(
    imageLoader: SnsImageLoader,
    private val clickListener: OnItemClickListener
) : GuestBaseAdapter(
    layoutId = R.layout.sns_guest_request_pending_item,
    imageLoader = imageLoader
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        super.onCreateViewHolder(parent, viewType)
            .apply {
                // Listeners are attached once per holder and read item only at click time; a
                // holder that has not been bound yet has a null item, so its clicks do nothing.
                ViewUtils.setOnClickListener(itemView) {
                    item?.let { clickListener.onItemClicked(it.videoViewer.userDetails.user.objectId) }
                }
                ViewUtils.setOnClickListener(itemView.findViewById<View>(R.id.sns_guest_accept_request_btn)) {
                    item?.let(clickListener::onAddBtnClicked)
                }
            }

    interface OnItemClickListener {
        fun onItemClicked(viewerObjectId: String)
        fun onAddBtnClicked(item: SnsVideoGuestBroadcast)
    }
}
