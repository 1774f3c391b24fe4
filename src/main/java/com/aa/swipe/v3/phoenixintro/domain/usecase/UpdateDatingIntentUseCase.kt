package com.aa.swipe.v3.phoenixintro.domain.usecase

/**
 * Updates the dating intent and returns whether it succeeded.
 */
interface UpdateDatingIntentUseCase {
    /**
     * Returns false on failure, which makes SeekGenderUseCaseImpl skip its flag, cache and
     * preference updates.
     */
    suspend fun execute(): Boolean
}
