package com.aa.swipe.v3.corevalues.domain.selection.usecase

import com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepository

/**
 * Use case to fetch the user's current core values selection IDs
 */
class GetSelectedIdsUseCase(
    private val coreValuesRepository: CoreValuesRepository,
) {
    /**
     * Passes the repository's nullable list through without sorting or deduplication.
     */
    suspend fun execute(): List<Int>? = coreValuesRepository.fetchSelectionIds()
}
