/*
 * Turns a gift event (SnsGiftMessage) and its ChatMessageOptions into a ParticipantChatMessage for
 * the broadcast chat. The timestamp, participant and gift text come from the wrapped message.
 * Rank, highlight type, group name and viewer level come from the options. The banned, level-badge
 * and decorate flags are local state that callers set and later read back. Badges are chosen in
 * two steps: icon picks the primary drawable, and getIconSecondary receives it to pick a different
 * second one.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes
import com.aa.swipe.R
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatHighlightType
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level
import java.util.Date

class GiftChatMessage(
        private val snsGiftMessage: SnsGiftMessage,
        private val messageText: String?,
        override val giftUrl: String?,
        private val chatMessageOptions: ChatMessageOptions
) : ParticipantChatMessage {
    private var banned: Boolean = false
    private var showLevelBadge: Boolean = false
    private var decorate: Boolean = false
    /**
     * Read once when the object is built, unlike createdAt and participant, which read the wrapped
     * message on every access.
     */
    val text: String = snsGiftMessage.text
    val destinationUserId: String? = snsGiftMessage.destinationUserId

    override fun botwRank(): BotwRank = chatMessageOptions.botwRank

    override fun chatHighlightType(): ChatHighlightType {
        return chatMessageOptions.chatHighlightType
    }

    override fun decorateMessage(decorate: Boolean) {
        this.decorate = decorate
    }

    override val createdAt: Date get() = snsGiftMessage.createdAt

    override val message: String? get() = messageText

    override val messageTextColor: Int get() = R.color.sns_broadcast_gift_msg_text

    override val nameTextColor: Int get() {
        val participant = this.participant
        // Bouncers get their own name color; every other sender gets the gift name color.
        return if (participant.isBouncer) R.color.sns_bouncer else R.color.sns_broadcast_gift_msg
    }

    override val participant: SnsChatParticipant get() = snsGiftMessage.participant

    override val isBanned: Boolean get() = banned

    override fun setBanned(isBanned: Boolean) {
        banned = isBanned
    }

    /**
     * True only when giftUrl is neither null nor empty.
     */
    override fun showGift(): Boolean = !giftUrl.isNullOrEmpty()

    @get:DrawableRes
    override val icon: Int get() {
        val participant = this.participant
        // Branches are tried in order and the first match wins. Because hasSentGift returns true
        // here, a sender with none of the badges falls through to the gift badge.
        return when {
            // For a top gifter, the badge tier decides which drawable BadgeDrawables returns.
            participant.hasBadgeType("topGifter") -> BadgeDrawables.getDrawableRes(participant.getBadgeTier("topGifter"))
            participant.hasBadgeType("topStreamer") -> R.drawable.sns_ic_bc_badge_top
            participant.isBouncer -> R.drawable.sns_ic_bc_badge_bouncer
            hasSentGift() -> R.drawable.sns_ic_bc_badge_gift
            else -> 0
        }
    }

    @DrawableRes
    override fun getIconSecondary(@DrawableRes primaryIcon: Int): Int {
        val participant = this.participant
        // Picks a badge not already used as the primary, and never picks topGifter. For example, a
        // bouncer with no other badge has the bouncer badge as primary, so the bouncer branch is
        // skipped; without topStreamer the gift badge is returned. A plain sender's primary is
        // already the gift badge, so the result is 0.
        return when {
            participant.isBouncer && primaryIcon != R.drawable.sns_ic_bc_badge_bouncer -> R.drawable.sns_ic_bc_badge_bouncer
            participant.hasBadgeType("topStreamer") && primaryIcon != R.drawable.sns_ic_bc_badge_top -> R.drawable.sns_ic_bc_badge_top
            hasSentGift() && primaryIcon != R.drawable.sns_ic_bc_badge_gift -> R.drawable.sns_ic_bc_badge_gift
            else -> 0
        }
    }

    override fun shouldShowIcon(): Boolean = true

    override fun hasSentGift(): Boolean = true

    override fun shouldDecorateMessage(): Boolean {
        return decorate
    }

    /**
     * Passes this message's badgeTier to the options, which decide whether the avatar animates.
     */
    override fun showAvatarAnimations(): Boolean = chatMessageOptions.hasBossVipAnimation(badgeTier)

    override fun sourceGroupName(): String? = chatMessageOptions.sourceGroupName

    override fun setShowLevelBadge(showLevelBadge: Boolean) {
        this.showLevelBadge = showLevelBadge
    }

    override fun shouldShowLevelBadge(): Boolean = showLevelBadge

    override fun viewerLevel(): Level? = chatMessageOptions.viewerLevel

    override fun setViewerLevel(level: Level?) {
        // Stores the level in the options object, so anything else holding the same
        // ChatMessageOptions sees the new level.
        chatMessageOptions.viewerLevel = level
    }

    override fun toString(): String {
        return snsGiftMessage.toString()
    }
}
