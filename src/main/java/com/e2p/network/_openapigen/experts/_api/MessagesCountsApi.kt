/*
 * Declares a Retrofit suspend GET call returning message counts, decoded via
 * kotlinx.serialization.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface MessagesCountsApi {
    @GET("/messages/counts")
    @KotlinxSerializationApi
    suspend fun getMessagesCounts(): Response<CountsGetResponse>?
}
