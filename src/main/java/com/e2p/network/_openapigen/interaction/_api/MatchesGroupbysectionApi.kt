/*
 * Retrofit interface that sends a section-grouping request as the JSON body of a suspending POST
 * to the matches group-by-section endpoint.
 */
package com.e2p.network._openapigen.interaction._api


import com.e2p.network._openapigen.eepresentation._api.MatchesBySectionGroupPostResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MatchesGroupbysectionApi {
    /**
     * The return type is a nullable Response, so callers must handle null as well as HTTP error
     * codes.
     */
    @KotlinxSerializationApi
    @POST("/api/matches/groupbysection")
    suspend fun postMatchesGroupbysection(@Body request: MatchesBySectionGroupPostRequest): Response<MatchesBySectionGroupPostResponse>?
}
