/*
 * Presents a user joining a broadcast as a ParticipantChatMessage built from a SnsChatMessage, its
 * text and ChatMessageOptions. Name and message both use the join color. The banned and
 * level-badge flags are local state set by callers, while rank and viewer level come from the
 * options. The class is open, so subclasses can override any of these choices.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes
import com.aa.swipe.R
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level
import java.util.Date

open class JoinChatMessage(
        private val snsChatMessage: SnsChatMessage,
        private val messageText: String?,
        val chatMessageOptions: ChatMessageOptions

) : ParticipantChatMessage {
    private var showLevelBadge: Boolean = false
    private var banned: Boolean = false

    override fun botwRank(): BotwRank = chatMessageOptions.botwRank

    override val createdAt: Date?
        get() = snsChatMessage.createdAt

    override val participant: SnsChatParticipant
        get() = snsChatMessage.participant!!

    override val message: String?
        get() = messageText

    override val nameTextColor: Int
        get() = R.color.sns_user_join

    override val messageTextColor: Int
        get() = R.color.sns_user_join

    override val isBanned: Boolean
        get() = banned

    override fun setBanned(isBanned: Boolean) {
        banned = isBanned
    }

    override val icon: Int
        /**
         * Uses the same order as gift messages but has no gift fallback, so a joiner with none of
         * the badges gets 0.
         */
        @DrawableRes get() = when {
            participant.hasBadgeType("topGifter") -> BadgeDrawables.getDrawableRes(participant.getBadgeTier("topGifter"))
            participant.hasBadgeType("topStreamer") -> R.drawable.sns_ic_bc_badge_top
            participant.isBouncer -> R.drawable.sns_ic_bc_badge_bouncer
            else -> 0
        }

    @DrawableRes
    override fun getIconSecondary(primaryIcon: Int): Int {
        // Only a bouncer whose primary is some other badge, such as a top gifter tier, gets a
        // secondary badge. A plain bouncer's primary is already the bouncer badge, so this returns
        // 0.
        return when {
            participant.isBouncer && primaryIcon != R.drawable.sns_ic_bc_badge_bouncer -> R.drawable.sns_ic_bc_badge_bouncer
            else -> 0
        }
    }

    override fun setShowLevelBadge(showLevelBadge: Boolean) {
        this.showLevelBadge = showLevelBadge
    }

    override fun shouldShowLevelBadge(): Boolean {
        return showLevelBadge
    }

    override fun viewerLevel(): Level? = chatMessageOptions.viewerLevel

    override fun showAvatarAnimations(): Boolean = chatMessageOptions.hasBossVipAnimation(badgeTier)

    override fun setViewerLevel(level: Level?) {
        // Writes into the options object rather than this message, so every holder of the same
        // ChatMessageOptions sees the change.
        chatMessageOptions.viewerLevel = level
    }

    override fun toString(): String {
        return snsChatMessage.toString()
    }
}
