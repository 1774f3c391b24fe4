/*
 * Retrofit calls for message consents: the GET reads the categories, and the PUT writes one
 * consent's selected value.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InteractionsConsentsApi {
    /**
     * Retrofit leaves MaxResults off the query when it is null.
     */
    @KotlinxSerializationApi
    @GET("/api/interactions/consents")
    suspend fun getInteractionsConsents(
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<MessageConsentsGetResponse>

    /**
     * Both ids fill URL path segments; Response<Unit> carries the status with no body to decode.
     */
    @KotlinxSerializationApi
    @PUT("/api/interactions/consents/{categoryId}/{consentId}")
    suspend fun putInteractionsConsents(
        @Path("categoryId") categoryId: String,
        @Path("consentId") consentId: String,
        @Body request: MessageConsentsPutRequest,
    ): Response<Unit>
}
