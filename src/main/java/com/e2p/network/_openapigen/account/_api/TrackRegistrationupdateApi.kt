package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



/**
 * Posts to /api/track/registrationupdate; a successful call returns no payload, hence
 * Response<Unit>.
 */
interface TrackRegistrationupdateApi {
    /**
     * Track post registration update
     */
    @KotlinxSerializationApi
    @POST("/api/track/registrationupdate")
    suspend fun postTrackRegistrationupdate(@Body request: TrackRegistrationUpdatePostRequest): Response<Unit>
}
