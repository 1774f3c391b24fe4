/*
 * Declares a paged source of learning-mode status with next, previous and more fetches, and
 * reports loading and saving activity as boolean state flows.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.v3.discovery.domain.model.LearningModeStatus
import kotlinx.coroutines.flow.StateFlow

interface ProfileFlagRepository {
    suspend fun refresh()

    suspend fun fetchNext(): Result<LearningModeStatus>

    suspend fun fetchPrevious(): Result<LearningModeStatus>

    suspend fun fetchMore(): Result<LearningModeStatus>

    val loadingFlow: StateFlow<Boolean>

    val savingFlow: StateFlow<Boolean>

    fun reset()
}
