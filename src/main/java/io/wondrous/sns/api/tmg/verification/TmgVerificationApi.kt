/*
 * Declares the Retrofit endpoints for liveness verification. One fetches a session token for a
 * named provider. The other posts face-map data and returns a verification token along with scan
 * results.
 */
package io.wondrous.sns.api.tmg.verification

import io.wondrous.sns.api.tmg.internal.Timeout
import io.wondrous.sns.api.tmg.verification.request.TmgLivenessRequest
import io.wondrous.sns.api.tmg.verification.response.TmgSessionTokenResponse
import io.wondrous.sns.api.tmg.verification.response.TmgVerificationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface TmgVerificationApi {

    /**
     * The relative path resolves under the base URL, and the provider is sent as a query
     * parameter.
     */
    @GET("verification/session-token")
    fun getSessionToken(@Query("provider") provider: String): Single<TmgSessionTokenResponse>

    /**
     * Carries a one-minute Timeout annotation. Enroll, age and reason are sent as query strings.
     * The result type is the response-package TmgVerificationResponse, not the model class of the
     * same name.
     */
    @Timeout(duration = 1, timeUnit = TimeUnit.MINUTES)
    @POST("verification/liveness")
    fun verifyLiveness(
        @Body request: TmgLivenessRequest,
        @Query("enroll") enroll: String,
        @Query("age") estimateAge: String,
        @Query("reason") reason: String
    ): Single<TmgVerificationResponse>
}
