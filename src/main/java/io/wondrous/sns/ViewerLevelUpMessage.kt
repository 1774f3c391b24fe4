/*
 * Adapts a wrapped chat message, its text and a ChatMessageOptions object to the
 * ParticipantChatMessage interface. Participant and creation time come from the wrapped message.
 * Viewer level and botwRank are read from and written to the options object. The level-badge and
 * banned flags are held on this instance only. Name color and both icons are picked from the
 * participant's badges, bouncer status and gift history, each by its own fixed priority.
 */
package io.wondrous.sns

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.aa.swipe.R
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level
import java.util.Date

class ViewerLevelUpMessage(
    private val snsChatMessage: SnsChatMessage,
    private val messageText: String?,
    private val chatMessageOptions: ChatMessageOptions
) : ParticipantChatMessage {

    private var showLevelBadge = false
    private var banned = false

    /**
     * The !! throws NullPointerException when the wrapped message has no participant, so every
     * color and icon getter below needs one to be present.
     */
    override val participant: SnsChatParticipant get() = snsChatMessage.participant!!

    override val createdAt: Date? get() {
        return snsChatMessage.createdAt
    }

    override fun shouldShowLevelBadge(): Boolean {
        return showLevelBadge
    }

    override fun setShowLevelBadge(shouldShow: Boolean) {
        showLevelBadge = shouldShow
    }

    override fun viewerLevel(): Level? {
        return chatMessageOptions.viewerLevel
    }

    /**
     * Writes into the passed-in options object, so anything else holding the same
     * ChatMessageOptions sees the new level.
     */
    override fun setViewerLevel(level: Level?) {
        chatMessageOptions.viewerLevel = level
    }

    override val message: String? get() {
        return messageText
    }

    override val messageTextColor: Int get() {
        return R.color.sns_white
    }

    @get:ColorRes
    override val nameTextColor: Int get() {
        // The first match wins, so a bouncer who is also a top gifter gets the bouncer color.
        return when {
            participant.isBouncer -> R.color.sns_bouncer
            participant.hasBadgeType("topGifter") -> R.color.sns_top_gifter
            participant.hasSentGift() -> R.color.sns_broadcast_gift_msg
            else -> R.color.sns_broadcast_name
        }
    }

    @get:DrawableRes
    override val icon: Int get() {
        // Top gifter outranks bouncer here, unlike in nameTextColor, and zero comes back when
        // nothing applies.
        return when {
            participant.hasBadgeType("topGifter") ->
                BadgeDrawables.getDrawableRes(participant.getBadgeTier("topGifter"))
            participant.hasBadgeType("topStreamer") ->
                R.drawable.sns_ic_bc_badge_top
            participant.isBouncer -> R.drawable.sns_ic_bc_badge_bouncer
            participant.hasSentGift() -> R.drawable.sns_ic_bc_badge_gift
            else -> 0
        }
    }

    @DrawableRes
    override fun getIconSecondary(@DrawableRes primaryIcon: Int): Int {
        // Returns the first of the bouncer, top streamer and gift badges that differs from
        // primaryIcon. For a top gifter who is a bouncer, icon gives the tier drawable and this
        // gives the bouncer badge.
        if (participant.isBouncer && primaryIcon != R.drawable.sns_ic_bc_badge_bouncer) {
            return R.drawable.sns_ic_bc_badge_bouncer
        }
        if (participant.hasBadgeType("topStreamer") && primaryIcon != R.drawable.sns_ic_bc_badge_top) {
            return R.drawable.sns_ic_bc_badge_top
        }
        if (participant.hasSentGift() && primaryIcon != R.drawable.sns_ic_bc_badge_gift) {
            return R.drawable.sns_ic_bc_badge_gift
        }
        return 0
    }

    override val isBanned: Boolean get() {
        return banned
    }

    override fun setBanned(isBanned: Boolean) {
        banned = isBanned
    }

    override fun botwRank(): BotwRank {
        return chatMessageOptions.botwRank
    }

    override fun showAvatarAnimations(): Boolean = chatMessageOptions.hasBossVipAnimation(badgeTier)

    override fun toString(): String {
        return snsChatMessage.toString()
    }

}
