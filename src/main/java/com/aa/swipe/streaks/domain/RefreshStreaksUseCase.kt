/*
 * Refreshes streaks by delegating to StreaksApi.resetStreaks, with no flag checks.
 */
package com.aa.swipe.streaks.domain

import app.streaks.api.StreaksApi

class RefreshStreaksUseCase(
    private val streaksRepo: StreaksApi,
) {
    suspend fun refresh() {
        streaksRepo.resetStreaks()
    }
}
