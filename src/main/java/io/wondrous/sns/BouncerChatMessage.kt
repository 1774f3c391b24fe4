package io.wondrous.sns

import com.aa.swipe.R
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.data.model.levels.Level

/**
 * Chat row for a bouncer participant; name and text are always white. Ban and level-badge flags
 * are per instance and start false.
 */
class BouncerChatMessage(
    private val message: SnsChatMessage,
    private val messageText: String?,
    private val options: ChatMessageOptions
) : ParticipantChatMessage {

    private var banned: Boolean = false
    private var showLevelBadge: Boolean = false

    override fun getCreatedAt() = message.createdAt

    override fun getParticipant() = message.participant

    override fun getMessageTextColor() = R.color.sns_white

    override fun getNameTextColor() = R.color.sns_white

    override fun getMessage(): String? = messageText

    override fun botwRank() = options.botwRank

    /**
     * Writes into the shared options object, so anything holding the same options sees this level.
     */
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

    override fun isBanned() = banned

    override fun toString(): String {
        return message.toString()
    }
}
