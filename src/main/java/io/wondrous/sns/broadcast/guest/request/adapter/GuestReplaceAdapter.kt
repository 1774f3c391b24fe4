/*
 * Lists the current guests that can be swapped out, wiring clicks on each new base view holder. A
 * click on the row sends the viewer's user objectId, and the replace button sends the guest's
 * stream uid to onReplaceBtnClicked.
 */
package io.wondrous.sns.broadcast.guest.request.adapter

import android.view.View
import android.view.ViewGroup
import io.wondrous.sns.SnsImageLoader
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class GuestReplaceAdapter(
    imageLoader: SnsImageLoader,
    private val clickListener: OnItemClickListener
) : GuestBaseAdapter(
    layoutId = R.layout.sns_guest_request_replace_item,
    imageLoader = imageLoader
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        super.onCreateViewHolder(parent, viewType)
            .apply {
                ViewUtils.setOnClickListener(itemView) {
                    item?.let { clickListener.onItemClicked(it.videoViewer.userDetails.user.objectId) }
                }
                // Only the low 32 bits survive truncation; for example, 4294967297 becomes 1, and
                // 3000000000 becomes -1294967296.
                ViewUtils.setOnClickListener(itemView.findViewById<View>(R.id.sns_guest_replace_btn)) {
                    // The stream client id is parsed as a long and truncated to the 32-bit stream uid
                    item?.let { clickListener.onReplaceBtnClicked(it.streamClientId.toLong().toInt()) }
                }
            }

    interface OnItemClickListener {
        fun onItemClicked(viewerObjectId: String)
        fun onReplaceBtnClicked(guestStreamUid: Int)
    }
}
