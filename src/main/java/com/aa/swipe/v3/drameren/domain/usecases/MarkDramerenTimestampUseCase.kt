package com.aa.swipe.v3.drameren.domain.usecases

import com.aa.swipe.v3.drameren.data.DramerenModeRepository

/**
 * Use case that records the current moment as the tooltip's last-shown timestamp.
 */
class MarkDramerenTimestampUseCase(
    private val repository: DramerenModeRepository
) {
    suspend fun markCurrentTimestamp() {
        // Stores wall-clock milliseconds, so a device clock change shifts the recorded moment.
        repository.setTooltipLastShownAt(System.currentTimeMillis())
    }
}
