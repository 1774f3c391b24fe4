package com.aa.swipe.v3.drameren.domain.usecases

import com.aa.swipe.v3.drameren.data.DramerenModeRepository

/**
 * Use case to disable drameren mode.
 */
class DisableDramerenUseCase(
    private val dramerenModeRepository: DramerenModeRepository
) {

    /**
     * Opts out of Drameren Mode via the repository.
     *
     * @return the repository's opt-out result.
     */
    suspend fun optOut(): Boolean {
        // Passes the repository result through unchanged; no local cache is written here.
        return dramerenModeRepository.optOut()
    }
}
