/*
 * Wraps an SnsChatMessage as a participant chat line with white name and message text. Timestamp,
 * participant and string form come from the wrapped message; rank, avatar animation and viewer
 * level come from the ChatMessageOptions; banned and level-badge flags are kept only on this
 * object.
 */
package io.wondrous.sns

import com.aa.swipe.R
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level

class BouncerChatMessage(
    private val snsChatMessage: SnsChatMessage,
    private val messageText: String?,
    private val options: ChatMessageOptions
) : ParticipantChatMessage {

    private var banned: Boolean = false
    private var showLevelBadge: Boolean = false

    override val createdAt get() = snsChatMessage.createdAt

    /**
     * Requires the wrapped message to have a participant; a null one throws here on every access.
     */
    override val participant: SnsChatParticipant get() = snsChatMessage.participant!!

    override val messageTextColor get() = R.color.sns_white

    override val nameTextColor get() = R.color.sns_white

    override val message: String? get() = messageText

    override fun botwRank() = options.botwRank

    override fun showAvatarAnimations(): Boolean = options.hasBossVipAnimation(badgeTier)

    override fun setViewerLevel(viewerLevel: Level?) {
        // Written into the options object, not this message, so anything holding the same options
        // sees the new level.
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
