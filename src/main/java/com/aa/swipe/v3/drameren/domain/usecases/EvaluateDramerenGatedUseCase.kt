package com.aa.swipe.v3.drameren.domain.usecases

import app.featureflags.DramerenFeatureProvider

/**
 * Use case to evaluate drameren mode for the user.
 * Returns true only when the feature flag is enabled and the drameren status evaluates to true.
 */
class EvaluateDramerenGatedUseCase(
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
) {

    /**
     * Evaluates drameren mode for the current user.
     *
     * @return `false` if the feature flag is disabled, otherwise the drameren status result
     */
    suspend fun evaluateDramerenGated(): Boolean {
        // If feature flag is disabled, report false
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            return false
        }

        // True only when the flag is on and the status is enabled; with the flag off,
        // isDramerenModeEnabled is never called.
        return evaluateDramerenStatusUseCase.isDramerenModeEnabled()
    }
}
