package com.aa.swipe.v3.drameren.domain.usecases

import com.aa.swipe.v3.drameren.data.DramerenModeRepository

/**
 * Use case that records the current time as the suppression timestamp.
 */
class RecordDramerenTimestampUseCase(
    private val repository: DramerenModeRepository
) {
    suspend fun recordCurrentTimestamp() {
        // Wall-clock millis; ShouldShowDramerenEntryUseCase measures its 14-day window from this
        // value.
        repository.setSuppressionTimestamp(System.currentTimeMillis())
    }
}
