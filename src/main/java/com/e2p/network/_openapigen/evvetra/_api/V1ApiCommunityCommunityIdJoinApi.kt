/*
 * Joins the community named by the communityId path segment with a bodiless POST; the
 * Response<Unit> carries only a status and no decoded payload.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface V1ApiCommunityCommunityIdJoinApi {

    @KotlinxSerializationApi
    @POST("/services/evvetra/v1/api/Community/{communityId}/join")
    public suspend fun postV1ApiCommunityCommunityIdJoin(
        @Path("communityId") communityId: Int,
    ): Response<Unit>
}
