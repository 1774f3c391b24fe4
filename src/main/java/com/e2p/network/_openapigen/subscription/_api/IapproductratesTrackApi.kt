/*
 * Declares a Retrofit suspend POST to /api/iapproductrates/track that sends a
 * TrackIapRateCardPostRequest as the JSON body.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IapproductratesTrackApi {
    @POST("/api/iapproductrates/track")
    @KotlinxSerializationApi
    suspend fun postIapproductratesTrack(@Body trackIapRateCardPostRequest: TrackIapRateCardPostRequest): Response<Unit>
}
