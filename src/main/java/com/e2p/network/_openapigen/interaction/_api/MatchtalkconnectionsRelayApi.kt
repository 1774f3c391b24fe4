/*
 * Retrofit POST to the relay path, sending a request body and decoding a typed response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MatchtalkconnectionsRelayApi {
    /**
     * The HTTP status is read from the returned Response.
     */
    @KotlinxSerializationApi
    @POST("/api/matchtalkconnections/relay")
    suspend fun postMatchtalkconnectionsRelay(@Body request: MatchTalkConnectionsRelayPostRequest): Response<MatchTalkConnectionsRelayPostResponse>?

}
