/*
 * Wraps an SnsChatMessage as the chat line for a follow. Message text uses the followed-message
 * colour, and so does the name unless the participant is a bouncer, in which case the name gets
 * the bouncer colour. Both the primary and the secondary icon are chosen from the participant's
 * badges. Rank and viewer level go through the ChatMessageOptions, while the banned and
 * level-badge flags are kept on this object.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes
import com.aa.swipe.R
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level

class FollowChatMessage(
    private val snsChatMessage: SnsChatMessage,
    private val messageText: String?,
    private val options: ChatMessageOptions
) : ParticipantChatMessage {

    private var banned: Boolean = false
    private var showLevelBadge: Boolean = false

    override val createdAt get() = snsChatMessage.createdAt

    @get:DrawableRes
    override val icon: Int get() {
        val p = participant
        return when {
            p.hasBadgeType("topGifter") -> BadgeDrawables.getDrawableRes(p.getBadgeTier("topGifter"))
            p.hasBadgeType("topStreamer") -> R.drawable.sns_ic_bc_badge_top
            p.isBouncer -> R.drawable.sns_ic_bc_badge_bouncer
            p.hasSentGift() -> R.drawable.sns_ic_bc_badge_gift
            else -> 0
        }
    }

    @DrawableRes
    override fun getIconSecondary(@DrawableRes primaryIcon: Int): Int {
        val p = participant
        if (p.isBouncer && primaryIcon != R.drawable.sns_ic_bc_badge_bouncer) {
            return R.drawable.sns_ic_bc_badge_bouncer
        }
        if (p.hasBadgeType("topStreamer") && primaryIcon != R.drawable.sns_ic_bc_badge_top) {
            return R.drawable.sns_ic_bc_badge_top
        }
        if (p.hasSentGift() && primaryIcon != R.drawable.sns_ic_bc_badge_gift) {
            return R.drawable.sns_ic_bc_badge_gift
        }
        return 0
    }

    override val participant: SnsChatParticipant get() = snsChatMessage.participant!!

    override val message: String? get() = messageText

    override val messageTextColor get() = R.color.sns_broadcast_followed_msg

    override val nameTextColor get() =
        if (participant.isBouncer) R.color.sns_bouncer else R.color.sns_broadcast_followed_msg

    override fun botwRank() = options.botwRank

    override fun showAvatarAnimations(): Boolean = options.hasBossVipAnimation(badgeTier)

    override fun setViewerLevel(viewerLevel: Level?) {
        options.viewerLevel = viewerLevel
    }

    override fun viewerLevel(): Level? = options.viewerLevel

    override fun setShowLevelBadge(show: Boolean) {
        showLevelBadge = show
    }

    override fun shouldShowLevelBadge() = showLevelBadge

    override fun setBanned(banned: Boolean) {
        this.banned = banned
    }

    override val isBanned get() = banned

    override fun toString(): String {
        return snsChatMessage.toString()
    }
}
