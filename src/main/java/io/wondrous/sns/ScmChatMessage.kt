/*
 * Adapts a chat message and its per-message options to the ParticipantChatMessage interface used
 * when rendering chat. Badge icons and the name color come from participant flags checked in a
 * fixed priority order. The message text color depends on a ban flag that is seeded from the
 * participant at construction and can be changed through setBanned. Level-badge visibility is kept
 * in this object, while viewer level and highlight type are read and written through the
 * ChatMessageOptions instance passed in.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatHighlightType
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level
import com.aa.swipe.R
import java.util.Date

class ScmChatMessage(private val snsChatMessage: SnsChatMessage, private val chatMessageOptions: ChatMessageOptions) : ParticipantChatMessage {

    private var showLevelBadge: Boolean = false
    /**
     * Throws if the message has no participant. The ban value is captured once, so later changes
     * on the participant are not seen here; only setBanned changes it.
     */
    private var _isBanned: Boolean = snsChatMessage.participant!!.isBanned

    override val participant: SnsChatParticipant
        get() = snsChatMessage.participant!!

    override val icon: Int
        @DrawableRes get() = participant.let { participantResult ->
            when {
                // Checks run top to bottom, so a top gifter gets the tier drawable even if also a
                // bouncer or gifter; 0 means no icon.
                participantResult.hasBadgeType("topGifter") -> BadgeDrawables.getDrawableRes(participantResult.getBadgeTier("topGifter"))
                participantResult.hasBadgeType("topStreamer") -> R.drawable.sns_ic_bc_badge_top
                participantResult.isBouncer -> R.drawable.sns_ic_bc_badge_bouncer
                participantResult.hasSentGift() -> R.drawable.sns_ic_bc_badge_gift
                else -> 0
            }
        }

    // Returns the first applicable badge that differs from the primary icon, or 0.
    @DrawableRes
    override fun getIconSecondary(primaryIcon: Int): Int {
        val participant = participant
        // The order here differs from icon: a top gifter who is also a bouncer gets the tier
        // drawable as primary and the bouncer badge as secondary.
        if (participant.isBouncer && primaryIcon != R.drawable.sns_ic_bc_badge_bouncer) {
            return R.drawable.sns_ic_bc_badge_bouncer
        }
        if (participant.hasBadgeType("topStreamer") && primaryIcon != R.drawable.sns_ic_bc_badge_top) {
            return R.drawable.sns_ic_bc_badge_top
        }
        return if (participant.hasSentGift() && primaryIcon != R.drawable.sns_ic_bc_badge_gift) {
            R.drawable.sns_ic_bc_badge_gift
        } else 0
    }

    override val nameTextColor: Int
        get() = participant.let { result ->
            when {
                // Bouncer outranks top gifter for the name color, the reverse of the icon
                // priority.
                result.isBouncer -> R.color.sns_bouncer
                result.hasBadgeType("topGifter") -> R.color.sns_top_gifter
                result.hasSentGift() -> R.color.sns_broadcast_gift_msg
                else -> R.color.sns_broadcast_name
            }
        }

    override val messageTextColor: Int
        get() = when {
            // Reads the isBanned getter, so a setBanned call changes the color on the next read.
            isBanned -> R.color.sns_broadcast_msg_banned
            else -> R.color.sns_broadcast_chat_msg_text
        }

    override val message: String?
        get() = snsChatMessage.text

    override val giftUrl: Nothing?
        get() = null

    override val createdAt: Date?
        get() = snsChatMessage.createdAt

    override val isBanned: Boolean
        get() = _isBanned

    override fun showGift(): Boolean {
        return false
    }

    override val isShoutout: Boolean
        get() = "shoutout" == snsChatMessage.type

    override fun viewerLevel(): Level? {
        return chatMessageOptions.viewerLevel
    }

    override fun shouldShowLevelBadge(): Boolean {
        return showLevelBadge
    }

    override fun setChatHighlightType(type: ChatHighlightType) {
        chatMessageOptions.chatHighlightType = type
    }

    override fun chatHighlightType(): ChatHighlightType {
        return chatMessageOptions.chatHighlightType
    }

    override fun setViewerLevel(level: Level?) {
        chatMessageOptions.viewerLevel = level
    }

    override fun setShowLevelBadge(showLevelBadge: Boolean) {
        this.showLevelBadge = showLevelBadge
    }

    override fun setBanned(isBanned: Boolean) {
        _isBanned = isBanned
    }

    override fun showAvatarAnimations(): Boolean {
        // Delegates the decision to the options object, keyed by this message's badge tier.
        return chatMessageOptions.hasBossVipAnimation(badgeTier)
    }

    override fun botwRank(): BotwRank {
        return chatMessageOptions.botwRank
    }

    override fun sourceGroupName(): String? {
        return chatMessageOptions.sourceGroupName
    }

    override fun toString(): String {
        return snsChatMessage.toString()
    }
}
