/*
 * Public chat limits and gift-message suppression; two of its fields also supply its
 * BroadcastChatConfig thresholds.
 */
package io.wondrous.sns.data.config

data class PublicChatConfig(
    val duplicateThreshold: Int,
    val maxGiftMessages: Int,
    val isGiftMessageSuppressionEnabled: Boolean,
    val characterLimit: Int
) : BroadcastChatConfig {
    /**
     * Reads duplicateThreshold, so the two names always agree.
     */
    override val duplicateMessageThreshold: Int
        get() = duplicateThreshold

    override val maxGiftMessagesInChatThreshold: Int
        get() = maxGiftMessages

}
