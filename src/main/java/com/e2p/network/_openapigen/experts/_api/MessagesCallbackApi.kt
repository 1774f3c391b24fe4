package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import client.ApiResponse
import http.Body
import http.Post

interface MessagesCallbackApi {
    /**
     * This sends a callback with no response body. The nullable result must still be checked.
     */
    @Post("/messagesCallback")
    @KotlinxSerializationApi
    suspend fun postMessagesCallback(
        @Body request: MessagesCallbackPostRequest,
    ): ApiResponse<Unit>?
}
