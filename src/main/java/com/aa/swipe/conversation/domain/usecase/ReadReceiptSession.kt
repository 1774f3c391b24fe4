/*
 * Snapshot passed between resolutions: last seen message id plus a no-interaction flag.
 */
package com.aa.swipe.conversation.domain.usecase

data class ReadReceiptSession(
    val lastSeenMessageId: String? = null,
    val noMessageInteraction: Boolean = true,
) {
    val hasLastSeenMessage: Boolean
        get() = lastSeenMessageId != null
}
