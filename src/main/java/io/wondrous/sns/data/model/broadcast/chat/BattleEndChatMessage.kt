/*
 * Chat entry whose non-null message is read from battleMessage.
 */
package io.wondrous.sns.data.model.broadcast.chat

data class BattleEndChatMessage(val battleMessage: String) : ChatMessage {
    override val message: String
        get() = battleMessage
}
