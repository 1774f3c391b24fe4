/*
 * Builds immutable banner state from a chat message, giving each banner a fresh random id and
 * shortening long message text.
 */
package notification.banner

import java.util.UUID

/** Immutable state for a single notification banner. */
internal data class BannerViewState(
    val notificationId: String,
    val senderName: String,
    val senderAvatarUrl: String?,
    /** Truncated preview of the message text (max 50 chars + "…"). */
    val messagePreview: String,
    val conversationId: String,
) {
    /**
     * Replaces the generated toString; the printed name differs from the class name.
     */
    override fun toString(): String =
        "RealTimeNotificationBannerViewState(notificationId=$notificationId, senderName=$senderName, " +
            "senderAvatarUrl=$senderAvatarUrl, messagePreview=$messagePreview, conversationId=$conversationId)"

    companion object Factory {
        fun create(
            senderName: String,
            senderAvatarUrl: String?,
            messageText: String,
            conversationId: String,
        ): BannerViewState {
            // Example: a 60-char message becomes its first 50 chars plus an ellipsis (51 chars),
            // while exactly 50 chars stays unchanged.
            val preview =
                if (messageText.length > 50) {
                    messageText.take(50) + "…"
                } else {
                    messageText
                }
            // A new UUID is generated on each call, so two banners with identical content still
            // differ under equals.
            return BannerViewState(
                notificationId = UUID.randomUUID().toString(),
                senderName = senderName,
                senderAvatarUrl = senderAvatarUrl,
                messagePreview = preview,
                conversationId = conversationId,
            )
        }
    }
}
