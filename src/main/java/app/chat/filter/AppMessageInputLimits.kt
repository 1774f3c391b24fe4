package app.chat.filter

import app.chat.messaging.MessageInputLimits
import app.chat.messaging.TypingTimings

/**
 * Message input limits with a fixed maximum message length; the other limits are
 * delegated to [defaultMessageInputLimitsUseCase].
 */
class AppMessageInputLimits(
    private val defaultMessageInputLimitsUseCase: TypingTimings,
) : MessageInputLimits {
    /**
     * Maximum message length (characters).
     */
    override val maxLength: Int = MAX_MESSAGE_LENGTH
    /**
     * Attachment and line limits are read from the delegate on each access; only the length is
     * fixed here.
     */
    override val maxAttachments: Int
        get() = defaultMessageInputLimitsUseCase.maxAttachments
    override val maxLines: Int
        get() = defaultMessageInputLimitsUseCase.maxLines

    private companion object {
        /**
         * Used in place of any length the delegate might offer.
         */
        const val MAX_MESSAGE_LENGTH = 2000
    }
}
