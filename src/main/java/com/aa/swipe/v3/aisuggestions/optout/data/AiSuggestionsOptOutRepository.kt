package com.aa.swipe.v3.aisuggestions.optout.data

/**
 * Data repository for the AI-suggestions opt-out flag.
 */
interface AiSuggestionsOptOutRepository {
    /** Reads the current opt-out flag; returns `null` if it could not be determined. */
    suspend fun fetchOptedOut(): Boolean?

    /**
     * Sends [optedOut] to the backend.
     * @return `true` when the backend accepted the update, `false` otherwise.
     */
    suspend fun updateOptedOut(optedOut: Boolean): Boolean
}
