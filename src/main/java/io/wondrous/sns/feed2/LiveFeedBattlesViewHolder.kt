/*
 * Binds one battle card. The tag name is formatted into a hashtag string. The first streamer's
 * profile fills the left SnsLiveFeedItemView and the second fills the right one. For each side,
 * bind writes the avatar, the following and top-streamer badges, the name and the viewer count.
 * Because every field is rewritten, a recycled holder keeps nothing from its previous battle.
 */
package io.wondrous.sns.feed2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.ui.views.SnsLiveFeedItemView

class LiveFeedBattlesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes a layout that lacks any of these ids fail when the holder is created rather
     * than at bind time.
     */
    val battlerLeft: SnsLiveFeedItemView = view.findViewById<SnsLiveFeedItemView>(R.id.sns_battler_left)!!
    val battlerRight: SnsLiveFeedItemView = view.findViewById<SnsLiveFeedItemView>(R.id.sns_battler_right)!!
    val battleTag: TextView = view.findViewById<TextView>(R.id.sns_battle_tag)!!

    fun bind(battle: SnsBattle, imageLoader: SnsImageLoader) {
        battleTag.text = battleTag.resources.getString(R.string.sns_battle_hashtag, battle.tag.name)

        val streamer1 = battle.firstStreamer.profile
        val streamer2 = battle.secondStreamer.profile

        bindAvatar(battlerLeft, streamer1, imageLoader)
        bindAvatar(battlerRight, streamer2, imageLoader)

        bindBadges(battlerLeft, streamer1)
        bindBadges(battlerRight, streamer2)

        battlerLeft.userName = Profiles.withDefaultName(streamer1.firstName)
        battlerRight.userName = Profiles.withDefaultName(streamer2.firstName)

        // A streamer without broadcast details passes null viewers to the item view.
        battlerLeft.setUserViews(streamer1.userBroadcastDetails?.viewers)
        battlerRight.setUserViews(streamer2.userBroadcastDetails?.viewers)
    }

    fun bindAvatar(
        feedItem: SnsLiveFeedItemView,
        details: SnsUserDetails,
        imageLoader: SnsImageLoader
    ) {
        // Without a large profile picture, a default drawable is set and no image load starts.
        // requireNotNull turns the nullable property into the non-null argument that loadAvatar
        // needs.
        if (details.profilePicLarge == null) {
            feedItem.setAvatarIcon(R.drawable.sns_ic_default_profile_50)
        } else {
            feedItem.loadAvatar(imageLoader, requireNotNull(details.profilePicLarge))
        }
    }

    fun bindBadges(
        feedItem: SnsLiveFeedItemView,
        details: SnsUserDetails
    ) {
        // A null relations or a null isTopStreamer counts as false, so the badge is hidden with
        // GONE and takes no space.
        feedItem.followingBadgeVisibility =
            if (details.relations?.following == true) View.VISIBLE else View.GONE
        feedItem.topStreamerBadgeVisibility =
            if (details.isTopStreamer == true) View.VISIBLE else View.GONE
    }
}
