/*
 * Renders streamer profile cards for the broadcast-end grid, one card per
 * StreamerProfileWithLikesAndViews. The adapter holds two display settings, renderConfig and
 * linesCountCollapsed, and bind reads both on every call. Each setter rebinds all rows only when
 * the new value differs. StreamerHolder looks up its views and wires the favorite button once, in
 * init. After that, bind fills the badges, about-me text, counts, photos and online status from
 * the item. Clicking favorite hides the favorite group at once and hands the item's profile to
 * onFavoriteClicked.
 */
package io.wondrous.sns.broadcast.end.extended

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meetme.util.android.Views
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.formatter.LiveOnlineFormatter
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.ui.adapters.PhotosAdapter
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.views.SnsReadMoreTextView
import java.text.NumberFormat
import java.util.Locale
import com.aa.swipe.R
import app.ui.res.ViewUtils

class BroadcastEndExtendedStreamerAdapter(
        private val snsImageLoader: SnsImageLoader,
        private val onFavoriteClicked: (StreamerProfile) -> Unit
) : DelegateRecyclerListAdapter<StreamerProfileWithLikesAndViews, BroadcastEndExtendedStreamerAdapter.StreamerHolder>(), GridSpanSizeLookup {

    /**
     * Starts with all four flags false, and the setter compares with equals, so assigning an equal
     * config causes no rebind.
     */
    var renderConfig: UserRenderConfig = UserRenderConfig(false, false, false, false)
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Defaults to 4, and bind passes it to each row's SnsReadMoreTextView, so a change has to
     * rebind every row to take effect.
     */
    var linesCountCollapsed = 4
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Declared inner so it can read the adapter's settings, snsImageLoader, onFavoriteClicked and
     * getItem.
     */
    inner class StreamerHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_broadcast_end_deeplink_streamer_item, false)) {

        /**
         * Each lookup uses !!, so a layout without one of these ids fails when the holder is
         * created rather than during bind.
         */
        private val topStreamerBadge: View = itemView.findViewById<View>(R.id.topStreamerBadge)!!
        private val topGifterBadge: ImageView = itemView.findViewById<ImageView>(R.id.topGifterBadge)!!
        private val aboutMe: SnsReadMoreTextView = itemView.findViewById<SnsReadMoreTextView>(R.id.sns_broadcast_end_deeplink_about_me)!!
        private val aboutMeSummary: TextView = itemView.findViewById<TextView>(R.id.sns_broadcast_end_deeplink_about_me_summary)!!
        private val favoritesCount: TextView = itemView.findViewById<TextView>(R.id.sns_broadcast_end_deeplink_favorites_count)!!
        private val userName: TextView = itemView.findViewById<TextView>(R.id.sns_broadcast_end_deeplink_username)!!
        private val favoriteButton: View = itemView.findViewById<View>(R.id.sns_broadcast_end_deeplink_favorite_button)!!
        private val favoriteGroup: Group = itemView.findViewById<Group>(R.id.sns_broadcast_end_favorite_group)!!
        private val diamondsCount: TextView = itemView.findViewById<TextView>(R.id.diamondCount)!!
        private val lastOnline: TextView = itemView.findViewById<TextView>(R.id.sns_broadcast_end_deeplink_last_online)!!
        private val viewersAndLikesContainer: View = itemView.findViewById<View>(R.id.diamondViewersAndLikesContainer)!!
        private val viewsCount: TextView = itemView.findViewById<TextView>(R.id.viewsCount)!!
        private val likesCount: TextView = itemView.findViewById<TextView>(R.id.viewerLikesCount)!!

        private val viewPager: ViewPager = itemView.findViewById<ViewPager>(R.id.sns_broadcast_end_deeplink_view_pager)!!
        /**
         * One photo adapter lives per holder and is reused across binds; bind only swaps its
         * photos.
         */
        private val pagerAdapter = PhotosAdapter(snsImageLoader, false)

        /**
         * Uses the default locale as it stood when this holder was created.
         */
        private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
        private val liveOnlineFormatter: LiveOnlineFormatter = LiveOnlineFormatter()

        init {
            ViewUtils.setOnClickListener(favoriteButton, View.OnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or pending layout,
                // and getItem must not be called with it.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The group is hidden before the follow runs; the next bind shows it again
                    // unless the profile is hidden.
                    favoriteGroup.setVisible(false)
                    onFavoriteClicked(getItem(adapterPosition).streamerProfile)
                }
            })
            viewPager.adapter = pagerAdapter
        }

        fun bind(streamerProfileWithLikesAndViews: StreamerProfileWithLikesAndViews) {
            val streamerProfile = streamerProfileWithLikesAndViews.streamerProfile
            // Recycled holders may still carry GONE from an earlier item, so visibility is reset
            // here before the checks below.
            Views.setVisibility(VISIBLE, viewersAndLikesContainer, viewsCount, likesCount)
            topStreamerBadge.setVisible(streamerProfile.isTopStreamer)
            topGifterBadge.setVisible(streamerProfile.isTopGifter)

            // The drawable is set only when the badge shows; a hidden badge may keep an old image.
            if (streamerProfile.isTopGifter) {
                topGifterBadge.setImageResource(BadgeDrawables.getDrawableRes(streamerProfile.badgeTier))
            }
            val userTagline = streamerProfile.profileTag
            // A null tagline leaves the previous text in place, but the view is then set to GONE,
            // so that stale text is never seen.
            userTagline?.let {
                aboutMe.text = it
            }
            aboutMe.setLinesCountCollapsed(linesCountCollapsed)
            aboutMe.visibility = if (userTagline == null || userTagline.isBlank()) GONE else VISIBLE
            aboutMeSummary.text = Users.formatUserDetails(
                itemView.context,
                streamerProfile,
                renderConfig.showGender, renderConfig.showLocation,
                renderConfig.showAge, renderConfig.hideIfNotEnoughData
            )
            // Missing counts or a missing follower total show as 0.
            favoritesCount.text = numberFormat.format(streamerProfile.counts?.totalFollowers?.toLong()
                ?: 0)
            userName.text = streamerProfile.fullName

            val isProfileHidden = streamerProfile.isProfileHidden()
            favoriteGroup.setVisible(!isProfileHidden)

            // Missing counts become 0, which sets the text to "0" but hides the view; 1500 shows
            // as "1,500" in an English locale.
            val lifeTimeDiamonds = streamerProfile.counts?.lifeTimeDiamonds ?: 0
            diamondsCount.text = lifeTimeDiamonds.toLong().let { numberFormat.format(it) }
            diamondsCount.setVisible(lifeTimeDiamonds > 0)

            // Views and likes are shown or hidden together: views 0 with likes 3 shows both,
            // including "0" for views, while 0 and 0 hides both and leaves the container visible.
            val shouldViewsAndLikesBeVisible = streamerProfileWithLikesAndViews.views != 0
                    || streamerProfileWithLikesAndViews.likes != 0
            viewsCount.visibility = if (shouldViewsAndLikesBeVisible) VISIBLE else GONE
            likesCount.visibility = if (shouldViewsAndLikesBeVisible) VISIBLE else GONE

            viewsCount.text = numberFormat.format(streamerProfileWithLikesAndViews.views.toLong())
            likesCount.text = numberFormat.format(streamerProfileWithLikesAndViews.likes.toLong())

            pagerAdapter.setPhotos(streamerProfile.profilePhotos)

            // The status is upper-cased in the default locale, and a null or empty status hides
            // the view.
            var lastOnlineStatus: String? = liveOnlineFormatter.formatLiveOnlineStatus(itemView.context, streamerProfile)
            lastOnlineStatus = lastOnlineStatus?.uppercase(Locale.getDefault())
            lastOnline.setVisible(!TextUtils.isEmpty(lastOnlineStatus))
            lastOnline.text = lastOnlineStatus
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StreamerHolder(parent)
    override fun onBindViewHolder(holder: StreamerHolder, position: Int) = holder.bind(getItem(position))
    /**
     * Every position reports a span size of 3.
     */
    override fun getSpanSize(position: Int) = 3
}
