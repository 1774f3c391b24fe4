package com.aa.swipe.tmg.domain.optout

/**
 * Implementations change local Live state only after the server request succeeds.
 */
interface LiveOptOut {
    /**
     * Opts the user out of Live.
     * @param id id sent with the opt-out request
     * @return false if the opt-out request failed, true otherwise
     */
    suspend fun optOutLive(id: String): Boolean

    companion object {
        const val permOptOut = "PermanentlyLiveOptOut"
        const val tempOptOut = "TemporaryLiveOptOut"
    }
}
