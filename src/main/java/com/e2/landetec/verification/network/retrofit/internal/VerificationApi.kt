/*
 * Declares the verification service's HTTP endpoints as suspend functions: it reads the client
 * config and the rules, creates an attempt, posts submissions to one attempt and posts SDK events.
 * Each method returns a Retrofit Response, so a non-2xx status reaches the caller as data to
 * inspect rather than as a thrown exception. The paths have no leading slash, so Retrofit resolves
 * them against the base URL's own path.
 */
package com.e2.landetec.verification.network.retrofit.internal

import com.e2.landetec.verification.core.internal.api.ClientConfigResponse
import com.e2.landetec.verification.core.internal.api.CreateAttemptRequest
import com.e2.landetec.verification.core.internal.api.CreateAttemptResponse
import com.e2.landetec.verification.core.internal.api.RulesResponse
import com.e2.landetec.verification.core.internal.api.SdkEventRequest
import com.e2.landetec.verification.core.internal.api.SubmitAttemptRequest
import com.e2.landetec.verification.core.internal.api.SubmitAttemptResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service interface for the Trust & Safety verification REST API.
 */
internal interface VerificationApi {
    @GET("services/verification/api/v1/client-config")
    suspend fun getClientConfig(): Response<ClientConfigResponse>

    @GET("services/verification/api/v1/rules")
    suspend fun getRules(): Response<RulesResponse>

    /**
     * The request is serialized as the JSON body by whatever converter the Retrofit instance was
     * built with.
     */
    @POST("services/verification/api/v1/attempts")
    suspend fun createAttempt(
        @Body request: CreateAttemptRequest,
    ): Response<CreateAttemptResponse>

    /**
     * Retrofit URL-encodes attemptId into the {attemptId} segment, so a slash in the id cannot add
     * path levels.
     */
    @POST("services/verification/api/v1/attempts/{attemptId}/submissions")
    suspend fun submitAttempt(
        @Path("attemptId") attemptId: String,
        @Body request: SubmitAttemptRequest,
    ): Response<SubmitAttemptResponse>

    /**
     * The caller learns only the status and headers, because the body is read as Unit.
     */
    @POST("services/verification/api/v1/sdk-events")
    suspend fun postSdkEvent(
        @Body request: SdkEventRequest,
    ): Response<Unit>
}
