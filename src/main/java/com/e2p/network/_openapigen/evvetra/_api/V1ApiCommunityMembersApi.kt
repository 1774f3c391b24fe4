/*
 * Fetches a page of a community's members from the socialplaybook service as a
 * CommunityMembersGetResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiCommunityMembersApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Community/members")
    public suspend fun getV1ApiCommunityMembers(
        @Query("communityId") communityId: Int? = null,
        @Query("pageIndex") pageIndex: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
    ): Response<CommunityMembersGetResponse>
}
