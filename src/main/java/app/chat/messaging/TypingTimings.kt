/*
 * Reports three constants through the input-limit properties: maxLength is durationMillis (250),
 * maxAttachments is frameCount (6), and maxLines is dotCount (3).
 */
package app.chat.messaging

/**
 * Fixed values exposed through [MessageInputLimits].
 */
open class TypingTimings : MessageInputLimits {
    val durationMillis: Int = 250
    val frameCount: Int = 6
    val dotCount: Int = 3

    override val maxLength: Int
        get() = durationMillis
    override val maxAttachments: Int
        get() = frameCount
    override val maxLines: Int
        get() = dotCount

    companion object {
        const val ZERO = 0
    }
}
