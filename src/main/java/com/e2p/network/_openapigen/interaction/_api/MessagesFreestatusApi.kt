/*
 * Declares a parameterless Retrofit suspend call that fetches the free-message status from GET
 * /api/messages/freestatus, wrapped in a Response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface MessagesFreestatusApi {
    /**
     * Get the free message status.
     */
    @GET("/api/messages/freestatus")
    @KotlinxSerializationApi
    suspend fun getMessagesFreestatus(): Response<MessagesFreeStatusGetResponse>?
}
