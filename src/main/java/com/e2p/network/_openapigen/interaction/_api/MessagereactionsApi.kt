package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Both calls share one path and differ only by verb. PUT sends a JSON body, while DELETE sends
 * query parameters, and Retrofit leaves out any query argument that is null.
 */
interface MessagereactionsApi {
    /**
     * Deletes a reaction to a specific message.
     * 
     * @param messageId (optional) The message id to react to.
     * @param emoji (optional) The emoji you want to remove your reaction for
     */
    @DELETE("/api/messagereactions")
    @KotlinxSerializationApi
    suspend fun deleteMessagereactions(
        @Query("MessageId") messageId: Int? = null,
        @Query("Emoji") emoji: String? = null,
    ): Response<Unit>?

    /**
     * Adds or updates a reaction to a specific message.
     * 
     * @param request The reaction to add or update
     */
    @PUT("/api/messagereactions")
    @KotlinxSerializationApi
    suspend fun putMessagereactions(
        @Body request: MessageReactionsPutRequest,
    ): Response<Unit>?
}
