/*
 * Leaves a community with a bodiless POST to its leave route, the counterpart of the join call;
 * only the Response status tells the caller whether it took effect.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface V1ApiCommunityCommunityIdLeaveApi {

    @KotlinxSerializationApi
    @POST("/services/evvetra/v1/api/Community/{communityId}/leave")
    public suspend fun postV1ApiCommunityCommunityIdLeave(
        @Path("communityId") communityId: Int,
    ): Response<Unit>
}
