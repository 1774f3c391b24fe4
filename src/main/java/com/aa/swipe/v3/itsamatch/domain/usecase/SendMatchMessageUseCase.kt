/*
 * Sends a first message to a mutual match and reports whether it succeeded.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import java.util.Date

internal class SendMatchMessageUseCase(
    private val interactionsRepo: InteractionsRepository,
) : MatchMessageUseCase {

    override suspend fun sendMatchMessage(
        matchedUserId: String,
        message: String,
    ): Boolean {
        // Sent as a regular message from the mutual-match flow, without spending a free message or
        // deleting a received like.
        val sendMessageDto = SendMessageDto(
            recipientUserId = matchedUserId,
            content = message,
            featureOrigin = MessageOriginType.MutualMatch,
            messageType = MessageType.Message,
            deleteReceivedLike = false,
            useFreeMessage = false,
            trackingId = null,
            contextTrackingId = ""
        )

        val result = interactionsRepo.sendMessage(sendMessageDto)
        // The profile is marked as viewed, stamped with the current time, only after a successful
        // send.
        if (result?.isSuccessful == true) {
            interactionsRepo.markProfileViewed(userId = matchedUserId, viewedDate = Date())
        }
        // A null result counts as failure.
        return result?.isSuccessful == true
    }
}
