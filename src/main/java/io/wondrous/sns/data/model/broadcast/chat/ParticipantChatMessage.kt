/*
 * Contract for chat entries tied to a sender, adding ban state, text and name colours, an icon,
 * level badge, gift and highlight settings. The derived properties read from the nullable
 * participant and fall back to false, null or TIER_NONE when it is absent. Optional features
 * default to off: icon 0, no gift URL, no secondary icon, no level badge, no decoration and
 * highlight NONE. The matching setters for decoration and highlight do nothing unless an
 * implementer overrides them.
 */
package io.wondrous.sns.data.model.broadcast.chat

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatHighlightType
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.levels.Level
import java.util.Date

interface ParticipantChatMessage : ChatMessage {

    val participant: SnsChatParticipant?

    val isBanned: Boolean

    fun setBanned(banned: Boolean)

    val createdAt: Date?

    val isShoutout: Boolean
        get() = false

    @get:ColorRes
    val messageTextColor: Int

    @get:ColorRes
    val nameTextColor: Int

    @get:DrawableRes
    val icon: Int
        get() = 0

    fun setShowLevelBadge(showLevelBadge: Boolean)

    fun viewerLevel(): Level?

    fun setViewerLevel(level: Level?)

    val giftUrl: String?
        get() = null

    fun botwRank(): BotwRank

    fun showAvatarAnimations(): Boolean

    val badgeTier: SnsBadgeTier
        get() = participant?.getBadgeTier("topGifter") ?: SnsBadgeTier.TIER_NONE

    val participantName: String?
        get() = participant?.fullName

    val participantAvatarUrl: String?
        get() = participant?.profilePicSquare

    val isAdmin: Boolean
        get() = participant?.isAdmin ?: false

    val isTopGifter: Boolean
        get() = participant?.hasBadgeType("topGifter") ?: false

    fun hasSentGift(): Boolean {
        return participant?.hasSentGift() ?: false
    }

    fun shouldShowIcon(): Boolean {
        // Zero means no icon, so with the default icon getter this returns false.
        return icon != 0
    }

    @DrawableRes
    fun getIconSecondary(primaryIcon: Int): Int {
        // The primary icon is ignored by default, so no secondary icon is shown.
        return 0
    }

    fun shouldShowLevelBadge(): Boolean {
        return false
    }

    fun showGift(): Boolean {
        return false
    }

    fun sourceGroupName(): String? {
        return null
    }

    fun shouldDecorateMessage(): Boolean {
        return false
    }

    fun decorateMessage(decorate: Boolean) {

    }

    fun chatHighlightType(): ChatHighlightType {
        return ChatHighlightType.NONE
    }

    fun setChatHighlightType(chatHighlightType: ChatHighlightType) {

    }
}
