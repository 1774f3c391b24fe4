/*
 * Sends a like or super like through the repository with a five-second timeout and turns the
 * outcome into an InteractionsResult. A thrown error or a timeout returns Error at once, before
 * any member or cooldown update. Otherwise a super like first waits for a member refresh. The
 * cooldown is then read from the parsed body, or from the error message as JSON, and the status
 * code picks the result.
 */
package com.aa.swipe.v3.attention.domain.usecases

import coroutine.dispatch.DispatcherProvider
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.model.InteractionsResponse
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json

class SendInteractionUseCase(
    private val scope: DispatcherProvider,
    private val repo: InteractionsRepository,
    private val memberManager: MemberBalanceManager,
    private val countsProvider: AffinityCountsProvider,
) : SendLikeUseCase {

    companion object {
        private const val LIKE_LIMIT_REACHED = 429
        private const val SUPER_LIKE_NOT_AVAILABLE = 403
        private const val TIMEOUT = 5000L
    }

    override suspend fun sendLike(
        recipientUserId: String,
        origin: Int,
        isSuperLike: Boolean,
        message: String?,
        trackingId: String?,
        contextTrackingId: String?,
    ): InteractionsResult = withContext(scope.computeContext) {
        // Any exception from the call, including the timeout, becomes null here and ends the
        // method with Error.
        val response = runCatching {
            withTimeout(TIMEOUT) {
                repo.sendLikeMessage(
                    recipientUserId = recipientUserId,
                    origin = origin,
                    isSuperLike = isSuperLike,
                    trackingId = trackingId.orEmpty(),
                    messageContent = message.takeUnless { it.isNullOrBlank() }.orEmpty(),
                    contextTrackingId = contextTrackingId.orEmpty(),
                )
            }
        }.getOrNull() ?: return@withContext InteractionsResult.Error

        if (isSuperLike) {
            // Waits for the refresh it returns, if there is one, so the member info is current
            // before the cooldown is written.
            memberManager.refreshMemberInfo()?.join()
        }

        // Without a parsed body, fall back to parsing the error body
        val body =
            response.data ?: runCatching {
                // If this text is blank or is not valid JSON, the body is null.
                val raw = response.message.orEmpty()
                if (raw.isNotBlank()) {
                    Json.decodeFromString(
                        InteractionsResponse.serializer(),
                        raw,
                    )
                } else {
                    null
                }
            }.getOrNull()

        // For example, 30 seconds becomes 30000 ms. With no body the cooldown is set to 0, so
        // every completed call overwrites it.
        val cooldownMs = body?.cooldownRemainingSec?.times(1000L) ?: 0L
        memberManager.updateCooldownRemaining(cooldownMs)

        // The 429 and 403 checks come before isSuccessful, and counts are refreshed only on
        // success.
        when {
            response.code == LIKE_LIMIT_REACHED -> InteractionsResult.LikeLimitReached
            response.code == SUPER_LIKE_NOT_AVAILABLE -> InteractionsResult.SuperLikeNotAvailable
            response.isSuccessful -> {
                countsProvider.refreshCounts()
                InteractionsResult.Success
            }

            else -> InteractionsResult.Error
        }
    }
}
