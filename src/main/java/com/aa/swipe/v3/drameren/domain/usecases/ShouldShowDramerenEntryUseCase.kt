package com.aa.swipe.v3.drameren.domain.usecases

import drameren.DramerenEntryPoint
import drameren.DramerenHubStatus
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import app.featureflags.DramerenFeatureProvider

/**
 * Use case to determine if the drameren entry modal/dialog should be shown based on entry point and status.
 */
class ShouldShowDramerenEntryUseCase(
    private val repository: DramerenModeRepository,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val getDramerenHubStatusUseCase: GetDramerenHubStatusUseCase
) {
    suspend fun shouldShowDramerenEntry(entryPoint: DramerenEntryPoint): Boolean {
        // Feature flag off → never show, regardless of entry point
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            return false
        }

        // User already opted in → never show
        if (repository.isOptedIn()) {
            return false
        }

        // Active hub status → never show
        val eligibility = repository.getEligibility()
        val status = getDramerenHubStatusUseCase(eligibility)
        if (status is DramerenHubStatus.Active) {
            return false
        }

        // These entry points bypass the suppression window
        if (entryPoint == DramerenEntryPoint.ReEnrollment ||
            entryPoint == DramerenEntryPoint.DramerenPill
        ) {
            return true
        }

        // Other entry points: apply suppression window
        val suppressionTimestamp = repository.getSuppressionTimestamp()
        // The window is 1,209,600,000 ms; a timestamp set at T allows showing from exactly T plus
        // that amount (>=). A timestamp ahead of the current clock gives a negative difference and
        // keeps the entry suppressed.
        return System.currentTimeMillis() - suppressionTimestamp >= SUPPRESSION_WINDOW_MS
    }

    /**
     * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms.
     */
    companion object {
        /** 14 days in milliseconds. */
        const val SUPPRESSION_WINDOW_MS = 14L * 24 * 60 * 60 * 1000
    }
}
