package com.aa.swipe.v3.swly.domain.usecase

import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import kotlin.coroutines.cancellation.CancellationException

/**
 * Rewinds a user from the SWLY profile and wraps the outcome in a [Result].
 */
class RewindUserUseCase(
    private val interactionsRepo: InteractionsRepository,
) {
    /**
     * Exceptions from the request, other than cancellation, are returned as failures rather than thrown.
     */
    suspend fun rewindUser(userId: String, trackingId: String): Result<Unit> = try {
        val response = interactionsRepo.rewindDislike(
            userId = userId,
            trackingId = trackingId,
            originType = LikesOriginType.SwlyProfile,
        )
        // A failed response uses its error message, or a generic one if there is none.
        if (response?.isSuccessful == true) Result.success(Unit)
        else Result.failure(Exception(response?.message ?: "Failed to rewind user"))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
