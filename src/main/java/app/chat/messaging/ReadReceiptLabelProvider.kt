package app.chat.messaging

import app.conversation.model.MessageStatus
import kotlin.time.Instant

/**
 * Provides read receipt status labels for message bubbles.
 */
interface ReadReceiptLabelProvider {

    /**
     * Returns the label to display for message status.
     *
     * @param status Current message delivery status
     * @param readDate When the message was read (for timestamp display)
     * @param isReadReceiptEnabled Whether user has enabled read receipts
     * @return Label to display in UI
     */
    fun statusLabel(
        status: MessageStatus,
        readDate: Instant?,
        isReadReceiptEnabled: Boolean,
    ): StatusLabel
}
