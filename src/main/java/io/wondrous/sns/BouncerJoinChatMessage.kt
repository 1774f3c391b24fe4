/*
 * A JoinChatMessage built from the same three arguments, adding no behaviour of its own.
 */
package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

class BouncerJoinChatMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) :
    JoinChatMessage(message, messageText, chatMessageOptions)
