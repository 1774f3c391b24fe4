package com.aa.swipe.v3.drameren.domain.usecases

import app.featureflags.DramerenFeatureProvider

/**
 * Use case to determine if drameren mode is unavailable for the user.
 * Returns false when the feature flag is disabled; otherwise the negated drameren status.
 */
class DramerenUnavailableUseCase(
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase
) {

    suspend fun isDramerenUnavailable(): Boolean {
        // With the flag off this reports available (false), so it is not the negation of
        // EvaluateDramerenGatedUseCase.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) return false
        return !evaluateDramerenStatusUseCase.isDramerenModeEnabled()
    }
}
