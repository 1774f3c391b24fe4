package app.messages.list

/**
 * Content of the tooltip slot: its text, optional leading icon, dismiss icon, and where along the
 * bubble the arrow points (null when it follows the anchor).
 */
data class AttachmentItem(
    val text: String,
    val leadingIcon: Int?,
    val dismissIcon: Int,
    val arrowFraction: Float?,
)
