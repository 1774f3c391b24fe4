package com.aa.swipe.v3.aisuggestions.optout.data

import com.aa.swipe.network.domains.aisuggestionsoptout.service.AiSuggestionsOptOutService
import logging.Logger

/**
 * Repository backed by the [AiSuggestionsOptOutService] network call.
 *
 * A failed read returns `false` for a 404 and `null` for any other error; a successful
 * read without a body also returns `null`.
 */
class AiSuggestionsOptOutRepositoryImpl(
    private val service: AiSuggestionsOptOutService,
) : AiSuggestionsOptOutRepository {
    override suspend fun fetchOptedOut(): Boolean? {
        val response = service.fetchOptOut()
        // A successful response with no body yields null, the same as an unknown error.
        if (response.isSuccessful) {
            return response.data?.isOptedOut
        }
        // Logged before the 404 check, so a 404 is logged too even though it yields a value.
        Logger.warn(TAG, "Failed to read AI suggestions opt-out [${response.code}] ${response.message}")
        if (response.code == 404) {
            // A 404 is treated as not opted out.
            return false
        }
        return null
    }

    override suspend fun updateOptedOut(optedOut: Boolean): Boolean {
        val response = service.updateOptOut(optedOut)
        if (!response.isSuccessful) {
            Logger.warn(TAG, "Failed to update AI suggestions opt-out [${response.code}] ${response.message}")
        }
        // Only the status decides the result; the response body is never read.
        return response.isSuccessful
    }

    private companion object {
        const val TAG = "AiSuggestionsOptOutRepo"
    }
}
