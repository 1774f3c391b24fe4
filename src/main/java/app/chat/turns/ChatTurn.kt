package app.chat.turns

/**
 * Compact representation of a chat message turn.
 */
data class ChatTurn(val id:String? , val isFromMe: Boolean)
