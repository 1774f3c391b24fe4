/*
 * Provides the shared RecyclerView adapter for guest rows, and its list updates are diffed in the
 * background with GuestBroadcastDiffCallback. Subclasses pass a layout id, and that layout must
 * contain the photo, name, location and both badge views, because each lookup is forced non-null
 * when a holder is created. showLocation and showBadge apply to the whole adapter and are read at
 * bind time, so changing either one rebinds all rows. Subclasses add their own click wiring on top
 * of ItemViewHolder.
 */
package io.wondrous.sns.broadcast.guest.request.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.meetme.util.android.Views
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R

internal open class GuestBaseAdapter(
    val layoutId: Int,
    private val imageLoader: SnsImageLoader
) :
    RecyclerListAdapter<SnsVideoGuestBroadcast, GuestBaseAdapter.ItemViewHolder>(
        AsyncDifferAdapterDelegate.createFactory(GuestBroadcastDiffCallback())
    ) {

    /**
     * Built once and shared by every row: avatars are cropped to a circle, cross-fade in, and show
     * the round empty avatar until loaded.
     */
    private val imageOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_empty_avatar_round)
        .build()

    /**
     * The setter only rebinds rows when the value actually changes, so setting the same value
     * again costs nothing.
     */
    var showLocation = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var showBadge = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent.inflate(layoutId, false), imageLoader)

    /**
     * This is an inner class so bind can read the adapter's showLocation and showBadge flags
     * directly.
     */
    open inner class ItemViewHolder(view: View, private val imageLoader: SnsImageLoader) : RecyclerListViewHolder<SnsVideoGuestBroadcast>(view) {
        val photoView: ImageView = view.findViewById<ImageView>(R.id.sns_guest_user_photo)!!
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.sns_guest_name)!!
        val locationView: TextView = itemView.findViewById<TextView>(R.id.sns_guest_location)!!
        private val topStreamerBadge: View = itemView.findViewById<View>(R.id.sns_guest_top_streamer_badge)!!
        private val topGifterBadge: ImageView = itemView.findViewById<ImageView>(R.id.sns_guest_top_gifter_badge)!!

        override fun bind(item: SnsVideoGuestBroadcast, position: Int, items: List<Any>) =
            super.bind(item, position, items)
                .apply {
                    val userDetails = item.videoViewer.userDetails
                    // All three conditions must hold; for example, with showBadge true and
                    // isTopGifter true but isShowVipBadge false, the gifter badge stays hidden.
                    val isTopGifterAndVisible = showBadge && userDetails.isTopGifter && userDetails.isShowVipBadge

                    nameView.text = userDetails.fullName
                    locationView.isVisible = showLocation
                    // The text is only written while the view is visible, so a hidden location
                    // view may hold a previous row's text.
                    if (showLocation) {
                        locationView.text = Users.formatDetailsLocation(userDetails)
                    }
                    // Unlike the gifter badge, the top streamer badge ignores showBadge and
                    // depends only on the user's flag.
                    Views.setVisibilityFromBoolean(userDetails.isTopStreamer, topStreamerBadge)
                    Views.setVisibilityFromBoolean(isTopGifterAndVisible, topGifterBadge)
                    if (isTopGifterAndVisible) {
                        // The drawable is chosen from the user's badge tier, and only when the
                        // badge is shown.
                        topGifterBadge.setImageResource(BadgeDrawables.getDrawableRes(userDetails.badgeTier))
                    }
                    Users.loadAvatar(
                        userDetails.profilePicSquare,
                        imageLoader,
                        photoView,
                        imageOptions
                    )
                }
    }
}
