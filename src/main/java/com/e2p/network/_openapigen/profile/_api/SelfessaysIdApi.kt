/*
 * Declares a suspending Retrofit PUT that updates one self-essay by the id placed in the path,
 * sending the same body type as the query-based update.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.Response

interface SelfessaysIdApi {
    @KotlinxSerializationApi
    @PUT("/api/selfessays/{id}")
    suspend fun putSelfessaysId(@Path("id") id: kotlin.String, @Body selfEssaysPutRequest: SelfEssaysPutRequest, ): Response<Unit>
}
