/*
 * Declares a Retrofit GET with no arguments that returns the closed-club member list as a
 * CommunityMembersGetResponse. Because it is wrapped in a Retrofit Response, non-2xx statuses come
 * back in that object instead of being thrown.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiMemberFeedClubClosedMembersApi {

    /**
     * GET /services/evvetra/v1/api/member/feed/club/closed/members
     */
    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/member/feed/club/closed/members")
    suspend fun getV1ApiMemberFeedClubClosedMembers(): Response<CommunityMembersGetResponse>?
}
