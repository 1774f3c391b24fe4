package com.aa.swipe.network.domains.aisuggestionsoptout.service

import javax.inject.Provider
import com.aa.swipe.network.domains.aisuggestionsoptout.api.AiSuggestionsOptOutApi
import com.aa.swipe.network.domains.aisuggestionsoptout.model.AiSuggestionsOptOutRequest
import com.aa.swipe.network.domains.aisuggestionsoptout.model.AiSuggestionsOptOutResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

/**
 * Service for AI suggestions opt-out functionality.
 * Handles the network calls to fetch and update user's AI suggestions opt-out preference.
 */
class AiSuggestionsOptOutService(
    aiSuggestionsOptOutApi: Provider<AiSuggestionsOptOutApi>,
) : BaseRetrofitService<AiSuggestionsOptOutApi>(aiSuggestionsOptOutApi) {
    /**
     * Fetches the current AI suggestions opt-out status.
     * @return ApiResponse containing the opt-out status.
     */
    suspend fun fetchOptOut(): ApiResponse<AiSuggestionsOptOutResponse> {
        // Each call goes to the network; this service keeps no copy of the status between calls.
        return executeCall { api.getOptOut() }
    }

    /**
     * Updates the AI suggestions opt-out status.
     * @param optedOut The new opt-out status
     * @return ApiResponse with an empty body.
     */
    suspend fun updateOptOut(optedOut: Boolean): ApiResponse<Void> {
        // The Void body means callers learn only success or failure. Call fetchOptOut to read the
        // stored value.
        return executeCall(true) {
            api.putOptOut(AiSuggestionsOptOutRequest(optedOut))
        }
    }
}
