/*
 * Declares sending a like or super like to one recipient, with a raw Int origin, returning an
 * InteractionsResult.
 */
package com.aa.swipe.v3.attention.domain.usecases

interface SendLikeUseCase {

    suspend fun sendLike(
        recipientUserId: String,
        origin: Int,
        isSuperLike: Boolean,
        message: String?,
        trackingId: String?,
        contextTrackingId: String?
    ): InteractionsResult
}
