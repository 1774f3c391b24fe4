/*
 * Declares a Retrofit suspend call that posts a callback body and expects no response content,
 * only the HTTP result.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagesCallbackApi {
    @POST("/messagesCallback")
    @KotlinxSerializationApi
    suspend fun postMessagesCallback(
        @Body request: MessagesCallbackPostRequest,
    ): Response<Unit>?
}
