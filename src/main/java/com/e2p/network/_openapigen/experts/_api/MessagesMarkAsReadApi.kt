/*
 * Declares a Retrofit suspend call that sends a POST with no body to mark messages as read and
 * returns the bare Response.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

public interface MessagesMarkAsReadApi {
    @KotlinxSerializationApi
    @POST("/messages/markAsRead")
    public suspend fun postMessagesMarkAsRead(): Response<Unit>
}
