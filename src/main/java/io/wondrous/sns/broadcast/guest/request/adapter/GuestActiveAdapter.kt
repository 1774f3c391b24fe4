/*
 * Shows the guests currently on the broadcast as rows that reuse the base adapter's binding of
 * name, location, badges and avatar, and adds a mute button to each row. Clicks on the row, the
 * remove button and the mute button are sent to OnItemClickListener; the row click passes the
 * viewer's user objectId, and the two buttons pass the bound item. Setting muteVisible rebinds
 * every row, so each mute button's visibility and muted image follow the flag.
 */
package io.wondrous.sns.broadcast.guest.request.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class GuestActiveAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: OnItemClickListener
) :
    GuestBaseAdapter(
        layoutId = R.layout.sns_guest_request_active_item,
        imageLoader = imageLoader
    ) {

    /**
     * This setter rebinds every row even when the value has not changed, unlike the base adapter's
     * flags.
     */
    var muteVisible = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Overridden so that rows get this ViewHolder with its mute and remove wiring; the base
     * version would build a plain ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(layoutId, false), imageLoader)

    inner class ViewHolder(view: View, imageLoader: SnsImageLoader) : ItemViewHolder(view, imageLoader) {

        private val muteButton: ImageView = itemView.findViewById<ImageView>(R.id.sns_guest_mute_btn)!!

        init {
            ViewUtils.setOnClickListener(itemView) {
                // item is null until the holder is first bound, so clicks before then are ignored;
                // reading it at click time means a recycled holder reports the guest it currently
                // shows.
                item?.let { guest ->
                    clickListener.onItemClicked(guest.videoViewer.userDetails.user.objectId)
                }
            }

            ViewUtils.setOnClickListener(itemView.findViewById<View>(R.id.sns_guest_remove_btn)) {
                item?.let { clickListener.onRemoveBtnClicked(it) }
            }

            ViewUtils.setOnClickListener(muteButton) {
                item?.let { clickListener.onMuteBtnClicked(it) }
            }
        }

        override fun bind(item: SnsVideoGuestBroadcast, position: Int, items: List<Any>) =
            super.bind(item, position, items)
                .apply {
                    muteButton.setVisible(muteVisible)
                    // The image level is only updated while the button is shown, so a hidden
                    // button keeps whatever level it last had.
                    if (muteVisible) {
                        // Image level 1 shows the muted state, 0 the unmuted one
                        muteButton.setImageLevel(if (item.isMuted) 1 else 0)
                    }
                }
    }

    interface OnItemClickListener {
        fun onItemClicked(viewerObjectId: String)
        fun onRemoveBtnClicked(item: SnsVideoGuestBroadcast)
        fun onMuteBtnClicked(item: SnsVideoGuestBroadcast)
    }
}
