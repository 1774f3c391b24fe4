/*
 * Posts a MessagesRequest to Interaction/Messages and returns a MessagesResponse; a non-success
 * status yields a Response whose body is null rather than an exception.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V1ApiInteractionMessagesApi {

    @KotlinxSerializationApi
    @POST("/services/socialplaybook/v1/api/Interaction/Messages")
    public suspend fun postV1ApiInteractionMessages(
        @Body request: MessagesRequest,
    ): Response<MessagesResponse>
}
