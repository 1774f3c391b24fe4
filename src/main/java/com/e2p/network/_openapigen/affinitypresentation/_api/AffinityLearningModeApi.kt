/*
 * Retrofit interface for GET and POST suspend calls on one learning-mode path, each returning the
 * raw Response so callers can check the status before reading the body.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

public interface AffinityLearningModeApi {
    @KotlinxSerializationApi
    @GET("/api/affinity/learningMode")
    public suspend fun getAffinityLearningMode(): Response<LearningModeGetResponse>

    /**
     * The method takes no parameters, so this POST sends no request body.
     */
    @KotlinxSerializationApi
    @POST("/api/affinity/learningMode")
    public suspend fun postAffinityLearningMode(): Response<LearningModePostResponse>
}
