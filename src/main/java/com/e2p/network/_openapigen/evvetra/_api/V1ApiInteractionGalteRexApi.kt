/*
 * Posts a GalteRexRequest as the serialized body to the Interaction/SuperLikes route and returns
 * the decoded GalteRexResponse inside the Response.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V1ApiInteractionGalteRexApi {

    @KotlinxSerializationApi
    @POST("/services/socialplaybook/v1/api/Interaction/SuperLikes")
    public suspend fun postV1ApiInteractionGalteRex(
        @Body request: GalteRexRequest,
    ): Response<GalteRexResponse>
}
