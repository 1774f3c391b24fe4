package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

// TODO rename this class
class TopGifterJoinChatMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : JoinChatMessage(
    message,
    messageText,
    chatMessageOptions
) {

    // TODO hm, rename
    var isAnimationPlayed = false

    /**
     * Whether the chat message options allow the avatar animation for this message's badge tier.
     */
    override fun showAvatarAnimations() =
        chatMessageOptions.hasBossVipAnimation(badgeTier)
}
