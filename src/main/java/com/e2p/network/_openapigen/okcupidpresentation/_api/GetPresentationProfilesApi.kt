/*
 * Retrofit interface declaring one suspend POST call that sends the profiles request object as its
 * body.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GetPresentationProfilesApi {

    @KotlinxSerializationApi
    @POST("/api/okcupid/getPresentationProfiles")
    suspend fun postGetPresentationProfiles(@Body okCupidGetPresentationProfilesRequest : OkCupidGetPresentationProfilesRequest) : Response<OkCupidGetPresentationProfilesResponse>?
}
