package app.chat.messaging

/**
 * Host-provided limits for messaging input.
 */
interface MessageInputLimits {
    /** Maximum message text length. */
    val maxLength: Int

    /** Maximum number of attachments that may be staged in one message. */
    val maxAttachments: Int

    /** Maximum lines the message text field may expand to. */
    val maxLines: Int
}
