package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpresponse.ApiResponse
import httprequest.Get
import httprequest.Post

public interface AffinityLearningModeApi {
    @KotlinxSerializationApi
    @Get("/api/affinity/learningMode")
    public suspend fun getAffinityLearningMode(): ApiResponse<LearningModeGetResponse>

    /**
     * Same path as the GET above; only the method differs, and no request body is sent.
     */
    @KotlinxSerializationApi
    @Post("/api/affinity/learningMode")
    public suspend fun postAffinityLearningMode(): ApiResponse<LearningModePostResponse>
}
