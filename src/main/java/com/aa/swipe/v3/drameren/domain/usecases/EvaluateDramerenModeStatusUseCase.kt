package com.aa.swipe.v3.drameren.domain.usecases

import com.aa.swipe.v3.drameren.data.DramerenModeRepository

/**
 * Use case for evaluating the current Drameren Mode status.
 */
class EvaluateDramerenModeStatusUseCase(private val dramerenModeRepository: DramerenModeRepository) {
    /**
     * Passes the repository result through unchanged, with no mapping or caching here.
     */
    suspend operator fun invoke(): Boolean = dramerenModeRepository.evaluateStatus()
}
