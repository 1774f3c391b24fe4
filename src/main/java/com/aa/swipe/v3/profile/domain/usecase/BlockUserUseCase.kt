package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import kotlin.coroutines.cancellation.CancellationException

class BlockUserUseCase(
    private val interactionsRepo: InteractionsRepository
) {
    /**
     * Never throws except on cancellation: a non-successful response or any other exception becomes
     * a failure, carrying the response code when available.
     */
    suspend fun blockUser(userId: String): Result<Unit> =
        try {
            val response = interactionsRepo.passUser(userId)
            if (response?.isSuccessful == true) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to block user. Code: ${response?.code}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
