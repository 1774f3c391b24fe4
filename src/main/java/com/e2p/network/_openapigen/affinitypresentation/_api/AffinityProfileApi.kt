/*
 * Declares a Retrofit service with a single suspend GET for an affinity profile, returning the
 * Response wrapper so callers can check status before reading the body.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



public interface AffinityProfileApi {
    /**
     * GET /api/affinity/profile
     *
     * @return [ProfileAffinityProfileResponse]
     */
    @KotlinxSerializationApi
    @GET("/api/affinity/profile")
    public suspend fun getAffinityProfile(
        @Query("UserId") userId: String? = null,
        @Query("IsPrivateView") isPrivateView: Boolean? = null,
        @Query("IncludeInteractionSummary") includeInteractionSummary: Boolean? = null,
        @Query("TrackingId") trackingId: String? = null,
        @Query("Intent") intent: Intent? = null,
        @Query("IncludeBadgeStrip") includeBadgeStrip: Boolean? = null,
    ): Response<ProfileAffinityProfileResponse>
}
