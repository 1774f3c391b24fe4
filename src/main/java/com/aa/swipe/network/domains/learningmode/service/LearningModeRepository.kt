/*
 * Reads and updates learning-mode status over the generated affinity learning-mode API. Each
 * method runs its call through the base class's executeCall, then mapResult turns the raw payload
 * into a network DTO inside the ApiResponse.
 */
package com.aa.swipe.network.domains.learningmode.service

import javax.inject.Provider
import com.aa.swipe.network.domains.learningmode.dto.LearningModePostResponseDto
import com.aa.swipe.network.domains.learningmode.dto.LearningModeStatusDto
import learningmode.mapping.toPostResponseDto
import learningmode.mapping.toStatusDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.affinitypresentation._api.AffinityLearningModeApi

class LearningModeRepository(
    api: Provider<AffinityLearningModeApi>
) : BaseRetrofitService<AffinityLearningModeApi>(api) {

    suspend fun fetchStatus(): ApiResponse<LearningModeStatusDto> =
        executeCall { api.getAffinityLearningMode() }.mapResult { it.toStatusDto() }

    /**
     * Takes no arguments, so the POST carries nothing from the caller.
     */
    suspend fun postStatus(): ApiResponse<LearningModePostResponseDto> =
        executeCall { api.postAffinityLearningMode() }.mapResult { it.toPostResponseDto() }
}
